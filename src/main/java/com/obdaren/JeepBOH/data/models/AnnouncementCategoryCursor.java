/*
 * Writes AnnouncementCategory objects into the ObjectBox store, through a cursor built by the
 * nested Factory that AnnouncementCategory_ exposes. put gathers the two strings and the int
 * category type id and sends them in one collect call keyed by the entity's id. It then stores the
 * returned key back on the entity.
 */
package com.obdaren.JeepBOH.data.models;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor implementation, which "knows" how to collect and use an entity's individual properties.
 */
public final class AnnouncementCategoryCursor extends Cursor<AnnouncementCategory> {
    private static final AnnouncementCategory_.AnnouncementCategoryIdGetter ID_GETTER = AnnouncementCategory_.__ID_GETTER;

    private static final int __ID_newsCategoryTypeId = AnnouncementCategory_.newsCategoryTypeId.id;
    private static final int __ID_title = AnnouncementCategory_.title.id;
    private static final int __ID_pictureUrl = AnnouncementCategory_.pictureUrl.id;


    public AnnouncementCategoryCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, AnnouncementCategory_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(AnnouncementCategory entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its database table and also fills any ID or relation properties of the object.
     */
    @Override
    public long put(AnnouncementCategory entity) {
        String title = entity.getTitle();
        int __id3 = title != null ? __ID_title : 0;
        String pictureUrl = entity.getPictureUrl();
        // A null title or pictureUrl passes id 0, so it is left unwritten rather than stored as
        // text.
        int __id4 = pictureUrl != null ? __ID_pictureUrl : 0;

        // title and pictureUrl fill the first two string slots and newsCategoryTypeId fills the
        // first long slot. Every other slot is unused, with id 0. An entity id of 0 gets a fresh
        // key from the store.
        long pk = collect313311(cursor, entity.getId(), PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
                __id3, title, __id4, pictureUrl, 0, null,
                0, null, __ID_newsCategoryTypeId, entity.getNewsCategoryTypeId(), 0, 0,
                0, 0, 0, 0,0,0,
                0, 0, 0, 0,
                0, 0);
        entity.setId(pk);
        return pk;
    }

    static final class Factory implements CursorFactory<AnnouncementCategory> {
        @Override
        public Cursor<AnnouncementCategory> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new AnnouncementCategoryCursor(tx, cursor, boxStore);
        }
    }
}
