/*
 * Writes Modification objects into the ObjectBox store. put gathers the entity's fields, sends
 * them to the native cursor in one call, and stores the returned id on the entity. The nested
 * factory is what Modification_ hands the store so it can build one of these per transaction.
 */
package com.obdaren.JeepBOH.data.models;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class ModificationCursor extends Cursor<Modification> {
    private final static Modification_.ModificationIdGetter ID_GETTER = Modification_.__ID_GETTER;

    /**
     * Model property ids are cached once from Modification_, so put does not look them up on every
     * write.
     */
    private final static int __ID_modificationId = Modification_.modificationId.id;
    private final static int __ID_modificationCategoryId =
      Modification_.modificationCategoryId.id;
    private final static int __ID_name = Modification_.name.id;
    private final static int __ID_order = Modification_.order.id;


    public ModificationCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, Modification_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(Modification entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(Modification entity) {
        String name = entity.getName();
        // A field id of 0 tells the native call to skip that slot, so a null name is left out
        // rather than written.
        int __id3 = name != null ? __ID_name : 0;
        Integer modificationCategoryId = entity.getModificationCategoryId();
        int __id5 = modificationCategoryId != null ? __ID_modificationCategoryId : 0;
        Integer order = entity.getOrder();
        int __id6 = order != null ? __ID_order : 0;

        // Every field fits in this single call, so it carries both the first and complete flags
        // and the entity's current id as key; unused slots pass id 0.
        long __assignedId = collect313311(cursor, entity.getId(), PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
                __id3, name, 0, null, 0, null, 0, null,
                __ID_modificationId, entity.getModificationId(), __id5, __id5 != 0 ? modificationCategoryId.intValue() : 0, __id6, __id6 != 0 ? order.intValue() : 0,
                0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
        // Written back so the caller's object holds the id the row was stored under.
        entity.setId(__assignedId);
        return __assignedId;
    }

    static final class Factory implements CursorFactory<Modification> {
        @Override
        public Cursor<Modification> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new ModificationCursor(tx, cursor, boxStore);
        }
    }
}
