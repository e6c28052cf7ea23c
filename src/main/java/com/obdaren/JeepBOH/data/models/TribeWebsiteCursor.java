/*
 * Stores TribeWebsite objects through an ObjectBox cursor in one collect313311 call, since its two
 * strings and two ints fit the slots of a single call, and copies the stored id back into the
 * object. Property ids come from TribeWebsite_, and the nested Factory builds a cursor for each
 * transaction.
 */
package com.obdaren.JeepBOH.data.models;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class TribeWebsiteCursor extends Cursor<TribeWebsite> {
    private final static TribeWebsite_.TribeWebsiteIdGetter ID_GETTER = TribeWebsite_.__ID_GETTER;

    private final static int __ID_nativeLandTribeWebsiteId = TribeWebsite_.nativeLandTribeWebsiteId.id;
    private final static int __ID_nativeLandId = TribeWebsite_.nativeLandId.id;
    private final static int __ID_tribe = TribeWebsite_.tribe.id;
    private final static int __ID_website = TribeWebsite_.website.id;

    public TribeWebsiteCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, TribeWebsite_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(TribeWebsite entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(TribeWebsite entity) {
        String tribe = entity.getTribe();
        // Id 0 marks a slot as unused, so a null tribe or website is left out of the record.
        int __id3 = tribe != null ? __ID_tribe : 0;
        String website = entity.getWebsite();
        int __id4 = website != null ? __ID_website : 0;

        // Flagged both first and complete, so this single call opens and finishes the record and
        // returns the stored id; the two int properties travel in long slots.
        long __assignedId = collect313311(cursor, entity.getId(), PUT_FLAG_FIRST|PUT_FLAG_COMPLETE,
                __id3, tribe, __id4, website,
                0, null, 0, null,
                __ID_nativeLandTribeWebsiteId, entity.getNativeLandTribeWebsiteId(),
                __ID_nativeLandId, entity.getNativeLandId(),
                0, 0,
                0, 0, 0, 0,
                0, 0, 0, 0,
                0, 0);

        // Unlike TrailWeatherCursor, this put attaches no store handle and saves no relation.
        entity.setId(__assignedId);
        return __assignedId;
    }

    static final class Factory implements CursorFactory<TribeWebsite> {
        @Override
        public Cursor<TribeWebsite> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new TribeWebsiteCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }
}
