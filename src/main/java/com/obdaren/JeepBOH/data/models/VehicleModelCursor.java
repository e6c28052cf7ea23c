/*
 * Writes VehicleModel objects through an ObjectBox cursor. It sends name and vehicleModelId in one
 * native collect call keyed by ids cached from VehicleModel_, then copies the assigned id back
 * onto the entity.
 */
package com.obdaren.JeepBOH.data.models;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class VehicleModelCursor extends Cursor<VehicleModel> {
    private static final VehicleModel_.VehicleModelIdGetter ID_GETTER = VehicleModel_.__ID_GETTER;

    private final static int __ID_vehicleModelId = VehicleModel_.vehicleModelId.id;
    private final static int __ID_name = VehicleModel_.name.id;

    public VehicleModelCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, VehicleModel_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(VehicleModel entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(VehicleModel entity) {
        String name = entity.getName();
        // Property id 0 for a null name leaves the slot unused, so no name is stored.
        int __id2 = name != null ? __ID_name : 0;
        // The int vehicleModelId is widened into the first long slot; every other slot carries id
        // 0 and is ignored.
        long id = collect313311(cursor, entity.getId(), 3, __id2, name, 0, null, 0, null, 0, null, __ID_vehicleModelId, entity.getVehicleModelId(), 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
        entity.setId(id);
        return id;
    }

    static final class Factory implements CursorFactory<VehicleModel> {
        @Override
        public Cursor<VehicleModel> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new VehicleModelCursor(tx, cursor, boxStore);
        }
    }
}
