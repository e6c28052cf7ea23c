/*
 * Writes NativeLand objects into the ObjectBox store. put sends the four text fields in a first
 * partial call, then the numeric nativeLandId with the key in a closing call, and writes the
 * returned id back. It then links the entity to the store and saves any pending changes in its
 * tribeWebsites list.
 */
package com.obdaren.JeepBOH.data.models;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class NativeLandCursor extends Cursor<NativeLand> {
    private final static NativeLand_.NativeLandIdGetter ID_GETTER = NativeLand_.__ID_GETTER;

    private final static int __ID_nativeLandId = NativeLand_.nativeLandId.id;
    private final static int __ID_phoneticName = NativeLand_.phoneticName.id;
    private final static int __ID_englishName = NativeLand_.englishName.id;
    private final static int __ID_spokenLanguage = NativeLand_.spokenLanguage.id;
    private final static int __ID_description = NativeLand_.description.id;


    public NativeLandCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, NativeLand_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(NativeLand entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(NativeLand entity) {
        String phoneticName = entity.getPhoneticName();
        // Each null string gets field id 0, so the native call leaves that slot out.
        int __id3 = phoneticName != null ? __ID_phoneticName : 0;
        String englishName = entity.getEnglishName();
        int __id4 = englishName != null ? __ID_englishName : 0;
        String spokenLanguage = entity.getSpokenLanguage();
        int __id5 = spokenLanguage != null ? __ID_spokenLanguage : 0;
        String description = entity.getDescription();
        int __id6 = description != null ? __ID_description : 0;

        // Opening call of a two-call write: key 0 and only the first flag, since the real key goes
        // with the closing call.
        collect400000(cursor, 0, PUT_FLAG_FIRST,
                __id3, phoneticName, __id4, englishName, __id5, spokenLanguage, __id6, description);

        // Closing call with the entity's own id and the complete flag; it returns the id the row
        // was stored under.
        long __assignedId = collect004000(cursor, entity.getId(), PUT_FLAG_COMPLETE,
                __ID_nativeLandId, entity.getNativeLandId(), 0, 0, 0, 0, 0, 0);
        entity.setId(__assignedId);

        // Done after setId so the entity holds both its id and the store handle before its
        // relation list is handled.
        attachEntity(entity);
        // Saves changes held in the tribeWebsites list to that relation, with TribeWebsite as the
        // target type.
        checkApplyToManyToDb(entity.getTribeWebsites(), TribeWebsite.class);
        return __assignedId;
    }

    private void attachEntity(NativeLand entity) {
        entity.__boxStore = boxStoreForEntities;
    }

    static final class Factory implements CursorFactory<NativeLand> {
        @Override
        public Cursor<NativeLand> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new NativeLandCursor(tx, cursor, boxStore);
        }
    }
}
