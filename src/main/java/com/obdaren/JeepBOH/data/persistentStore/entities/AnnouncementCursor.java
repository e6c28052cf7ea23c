/*
 * Writes Announcement objects into an ObjectBox store through a native cursor handle. put reads
 * every field from the entity and turns each null reference into a skipped slot. It then hands the
 * values to the store in three collect calls that must run in order: the first opens the record,
 * the middle one adds more values, and the last writes the record and returns its id. The property
 * ids come from Announcement_, and the nested Factory is how the store obtains instances of this
 * cursor.
 */
package com.obdaren.JeepBOH.data.persistentStore.entities;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.converter.StringMapConverter;
import io.objectbox.internal.CursorFactory;

import java.util.Map;

/**
 * Cursor class for {@link Announcement}. Used for object copying, usually done within an active transaction.
 * <p>
 * Never call constructor of this class yourself, instead use {@link Announcement_#__CURSOR_FACTORY} instead.
 */
public final class AnnouncementCursor extends Cursor<Announcement> {
    // Shortcut for easy access
    private static final Announcement_.AnnouncementIdGetter ID_GETTER = Announcement_.__ID_GETTER;

    /**
     * Converts the Map field into the byte[] form that Announcement_ declares for
     * deepLinkParametersMap. Each cursor holds its own instance.
     */
    private final StringMapConverter deepLinkParametersMapConverter = new StringMapConverter();

    /**
     * Store property ids are read once from the schema in Announcement_, for example __ID_title is
     * 5 and __ID_deepLinkParametersMap is 20. These are the ids the store knows, not positions in
     * the property list.
     */
    private static final int __ID_newsId = Announcement_.newsId.id;
    private static final int __ID_title = Announcement_.title.id;
    private static final int __ID_description = Announcement_.description.id;
    private static final int __ID_newsCategoryId = Announcement_.newsCategoryId.id;
    private static final int __ID_pictureUrl = Announcement_.pictureUrl.id;
    private static final int __ID_deepLinkId = Announcement_.deepLinkId.id;
    private static final int __ID_deepLinkUrl = Announcement_.deepLinkUrl.id;
    private static final int __ID_deepLinkParameters = Announcement_.deepLinkParameters.id;
    private static final int __ID_deepLinkParametersMap = Announcement_.deepLinkParametersMap.id;
    private static final int __ID_externalUrl = Announcement_.externalUrl.id;
    private static final int __ID_linkText = Announcement_.linkText.id;
    private static final int __ID_newsTimestamp = Announcement_.newsTimestamp.id;
    private static final int __ID_modified = Announcement_.modified.id;
    private static final int __ID_isActive = Announcement_.isActive.id;
    private static final int __ID_success = Announcement_.success.id;
    private static final int __ID_message = Announcement_.message.id;

    public AnnouncementCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, Announcement_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(Announcement entity) {
        // Delegates to the shared getter, which reads entity.getId().
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(Announcement entity) {
        String title = entity.getTitle();
        // A null reference maps to slot id 0, which makes the store skip that value instead of
        // writing it. A non-null title gives __id2 = 5 and is stored.
        int __id2 = title != null ? __ID_title : 0;
        String description = entity.getDescription();
        int __id3 = description != null ? __ID_description : 0;
        String pictureUrl = entity.getPictureUrl();
        int __id4 = pictureUrl != null ? __ID_pictureUrl : 0;
        String deepLinkUrl = entity.getDeepLinkUrl();
        int __id7 = deepLinkUrl != null ? __ID_deepLinkUrl : 0;
        Map<String, String> deepLinkParametersMap = entity.getDeepLinkParametersMap();
        int __id9 = deepLinkParametersMap != null ? __ID_deepLinkParametersMap : 0;
        // The first collect call uses flag 1 and key 0 and opens the record. The map is converted
        // only when __id9 is non-zero, so a null map never reaches the converter. Unused slots are
        // padded with 0 and null.
        Cursor.collect430000(cursor, 0, 1,
                __id2, title, __id3, description, __id4, pictureUrl, __id7, deepLinkUrl,
                __id9, __id9 != 0 ? deepLinkParametersMapConverter.convertToDatabaseValue(deepLinkParametersMap) : null, 0, null, 0, null);
        String deepLinkParameters = entity.getDeepLinkParameters();
        int __id8 = deepLinkParameters != null ? __ID_deepLinkParameters : 0;
        String externalUrl = entity.getExternalUrl();
        int __id10 = externalUrl != null ? __ID_externalUrl : 0;
        String linkText = entity.getLinkText();
        int __id11 = linkText != null ? __ID_linkText : 0;
        String newsTimestamp = entity.getNewsTimestamp();
        int __id12 = newsTimestamp != null ? __ID_newsTimestamp : 0;
        // The middle call uses flag 0 and adds four more strings to the record that is still open.
        Cursor.collect400000(cursor, 0, 0,
                __id8, deepLinkParameters, __id10, externalUrl, __id11, linkText, __id12, newsTimestamp);
        String modified = entity.getModified();
        int __id14 = modified != null ? __ID_modified : 0;
        String message = entity.getMessage();
        int __id16 = message != null ? __ID_message : 0;
        Integer deepLinkId = entity.getDeepLinkId();
        // deepLinkId is a nullable Integer. When it is null, the slot id is 0 and a plain 0 is
        // passed below, so null is never unboxed.
        int __id6 = deepLinkId != null ? __ID_deepLinkId : 0;
        // The final call uses flag 2 and the entity's own id as key, and it writes the record.
        // Booleans are passed as 1 or 0. The id that the store returns is the one the record was
        // saved under.
        long __assignedId = Cursor.collect313311(cursor, entity.getId(), 2,
                __id14, modified, __id16, message, 0, null, 0, null,
                __ID_newsId, entity.getNewsId(), __ID_newsCategoryId, entity.getNewsCategoryId(), __id6, __id6 != 0 ? deepLinkId : 0, __ID_isActive, entity.isActive() ? 1 : 0, __ID_success, entity.getSuccess() ? 1 : 0,
                0, 0, 0, 0, 0, 0);
        // Writing the id back means that a later put of the same object updates this record
        // instead of adding a new one.
        entity.setId(__assignedId);
        return __assignedId;
    }

    /**
     * @noinspection unused
     */
    static final class Factory implements CursorFactory<Announcement> {
        @Override
        public Cursor<Announcement> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            // The store creates cursors only through this factory, with the transaction and native
            // handle it already holds.
            return new AnnouncementCursor(tx, cursor, boxStore);
        }
    }
}
