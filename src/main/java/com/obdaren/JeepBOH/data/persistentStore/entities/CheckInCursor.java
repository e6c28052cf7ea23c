/*
 * Writes CheckIn objects into the ObjectBox store and reports their ids, working on a native
 * cursor handle that belongs to one transaction. The store gets instances through the nested
 * Factory, which CheckIn_ exposes as its cursor factory. put packs the entity's fields into a
 * single native collect call, keyed by the property ids read from CheckIn_.
 */
package com.obdaren.JeepBOH.data.persistentStore.entities;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor implementation for "CheckIn".
 */
public final class CheckInCursor extends Cursor<CheckIn> {

    // Codes of properties
    private static final int __ID_userId = CheckIn_.userId.id;
    private static final int __ID_trailId = CheckIn_.trailId.id;
    private static final int __ID_submitted = CheckIn_.submitted.id;
    private static final int __ID_uploaded = CheckIn_.uploaded.id;
    private static final int __ID_isEv = CheckIn_.isEv.id;

    private final static CheckIn_.CheckInIdGetter ID_GETTER = CheckIn_.__ID_GETTER;

    public CheckInCursor(io.objectbox.Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, CheckIn_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(CheckIn entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public long put(CheckIn entity) {
        String submitted = entity.getSubmitted();
        // A null submitted value gets property id 0, which marks its slot as empty, so nothing is
        // written for it. The unused slots after it are passed as 0 and null in the same way.
        int __id3 = submitted != null ? __ID_submitted : 0;

        // One call both opens and completes the put, and booleans travel as 1 or 0. The result is
        // the id the store settled on, a new one when the entity's id is 0. It is written back so
        // that later puts update the same record.
        long __assignedId = collect313311(cursor, entity.getId(), PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
                __id3, submitted, 0, null, 0, null, 0, null,
                __ID_userId, entity.getUserId(), __ID_trailId, entity.getTrailId(), __ID_uploaded, entity.getUploaded() ? 1 : 0, __ID_isEv, entity.isEv() ? 1 : 0,
                0, 0, 0, 0, 0, 0, 0, 0);
        entity.setId(__assignedId);

        return __assignedId;
    }

    static final class Factory implements CursorFactory<CheckIn> {
        @Override
        public Cursor<CheckIn> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new CheckInCursor(tx, cursor, boxStore);
        }
    }
}
