/*
 * Writes FailedPhotoUpload objects into ObjectBox. Factory creates a cursor for a transaction, and
 * put packs the object's two strings and two IDs into a single native collect call, then stores
 * the assigned ID back on the object. Property IDs are copied once from FailedPhotoUpload_.
 */
package com.obdaren.JeepBOH.data.persistentStore.entities;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class FailedPhotoUploadCursor extends Cursor<FailedPhotoUpload> {

    private final static FailedPhotoUpload_.FailedPhotoUploadIdGetter ID_GETTER =
            FailedPhotoUpload_.__ID_GETTER;

    private final static int __ID_userId = FailedPhotoUpload_.userId.id;
    private final static int __ID_trailId = FailedPhotoUpload_.trailId.id;
    private final static int __ID_caption = FailedPhotoUpload_.caption.id;
    private final static int __ID_photoUri = FailedPhotoUpload_.photoUri.id;

    @Override
    public long getId(FailedPhotoUpload entity) {
        return ID_GETTER.getId(entity);
    }

    public FailedPhotoUploadCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, FailedPhotoUpload_.__INSTANCE, boxStore);
    }

    @Override
    public long put(FailedPhotoUpload entity) {
        String caption = entity.getCaption();
        // A null string is sent with property ID 0, which leaves that slot unwritten.
        int __id3 = caption != null ? __ID_caption : 0;
        String photoUri = entity.getPhotoUri();
        int __id4 = photoUri != null ? __ID_photoUri : 0;

        // PUT_FLAG_FIRST and PUT_FLAG_COMPLETE together make this one call both start and finish
        // the put. The ID/value pairs fill fixed slots: three strings, a byte array, three longs,
        // three ints, a float and a double, and unused slots pass ID 0.
        long __assignedId = collect313311(cursor, entity.getId(), PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
                __id3, caption, __id4, photoUri, 0, null, 0, null,
                __ID_userId, entity.getUserId(),
                __ID_trailId, entity.getTrailId(),
                0, 0L, 0, 0,
                0, 0, 0, 0,
                0, 0.0F, 0, 0.0);
        // Writing the returned ID back means a later put of this object updates it instead of
        // adding another.
        entity.setId(__assignedId);
        return __assignedId;
    }

    static final class Factory implements CursorFactory<FailedPhotoUpload> {
        @Override
        public Cursor<FailedPhotoUpload> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new FailedPhotoUploadCursor(tx, cursor, boxStore);
        }
    }

}
