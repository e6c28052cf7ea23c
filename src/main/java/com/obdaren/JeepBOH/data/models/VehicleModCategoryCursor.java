/*
 * Writes VehicleModCategory objects through an ObjectBox cursor. put passes name,
 * modificationCategoryId and isLimitedToOne to one native collect call keyed by ids cached from
 * VehicleModCategory_, then stores the returned id on the entity.
 */
package com.obdaren.JeepBOH.data.models;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class VehicleModCategoryCursor extends Cursor<VehicleModCategory> {
    private static final VehicleModCategory_.VehicleModCategoryIdGetter ID_GETTER = VehicleModCategory_.__ID_GETTER;


    private final static int __ID_modificationCategoryId = VehicleModCategory_.modificationCategoryId.id;
    private final static int __ID_name = VehicleModCategory_.name.id;
    private final static int __ID_isLimitedToOne = VehicleModCategory_.isLimitedToOne.id;

    public VehicleModCategoryCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, VehicleModCategory_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(VehicleModCategory entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
     public long put(VehicleModCategory entity) {
        String name = entity.getName();
        // A null name goes out with property id 0, so its slot is skipped and no name is stored.
        int __id2 = name != null ? __ID_name : 0;
        // The boolean has no slot of its own, so it is written as 1 or 0 in the second long slot,
        // after modificationCategoryId in the first; every unused slot carries id 0.
        long id = collect313311(cursor, entity.getId(), 3, __id2, name, 0, null, 0, null, 0, null, __ID_modificationCategoryId, entity.getModificationCategoryId(), __ID_isLimitedToOne, entity.isLimitedToOne() ? 1 : 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
        entity.setId(id);
        return id;
    }

    static final class Factory implements CursorFactory<VehicleModCategory> {
        public Cursor<VehicleModCategory> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new VehicleModCategoryCursor(tx, cursor, boxStore);
        }
    }
}
