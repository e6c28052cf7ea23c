/*
 * Writes FulfillmentStatusType objects into the ObjectBox store, through a cursor built by the
 * nested Factory. put sends name, description and fulfillmentStatusTypeId in one collect call. It
 * keeps the store's key in the entity's objectBoxId field, separate from fulfillmentStatusTypeId.
 */
package com.obdaren.JeepBOH.data.models;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor implementation, which "knows" how to collect and use an entity's individual properties.
 */
public final class FulfillmentStatusTypeCursor extends Cursor<FulfillmentStatusType> {
    private static final FulfillmentStatusType_.FulfillmentStatusTypeIdGetter ID_GETTER = FulfillmentStatusType_.__ID_GETTER;

    private static final int __ID_fulfillmentStatusTypeId = FulfillmentStatusType_.fulfillmentStatusTypeId.id;
    private static final int __ID_name = FulfillmentStatusType_.name.id;
    private static final int __ID_description = FulfillmentStatusType_.description.id;


    public FulfillmentStatusTypeCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, FulfillmentStatusType_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(FulfillmentStatusType entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its database table and also fills any ID or relation properties of the object.
     */
    @Override
    public long put(FulfillmentStatusType entity) {
        String name = entity.getName();
        int __id3 = name != null ? __ID_name : 0;
        String description = entity.getDescription();
        // A null name or description passes id 0 and is left unwritten.
        int __id4 = description != null ? __ID_description : 0;

        // Keyed by getObjectBoxId rather than fulfillmentStatusTypeId, so an objectBoxId of 0
        // makes the store assign a new key. The type id travels in the first long slot, and every
        // other slot is unused.
        long pk = collect313311(cursor, entity.getObjectBoxId(), PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
                __id3, name, __id4, description, 0, null,
                0, null, __ID_fulfillmentStatusTypeId, entity.getFulfillmentStatusTypeId(), 0, 0,
                0, 0, 0, 0,0,0,
                0, 0, 0, 0,
                0, 0);
        // Writing the key back lets a later put of the same object update its row instead of
        // adding another.
        entity.setObjectBoxId(pk);
        return pk;
    }

    static final class Factory implements CursorFactory<FulfillmentStatusType> {
        @Override
        public Cursor<FulfillmentStatusType> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new FulfillmentStatusTypeCursor(tx, cursor, boxStore);
        }
    }
}
