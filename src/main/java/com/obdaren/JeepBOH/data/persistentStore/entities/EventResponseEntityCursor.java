/*
 * Writes EventResponseEntity objects into the ObjectBox store, including their to-many link to
 * UserEventAttendanceEntity. The entity has eighteen strings as well as counts, flags and two
 * coordinates, so put spreads them over six native collect calls on the same cursor. The first
 * four calls carry four strings each, and the last two carry the rest. The final call completes
 * the record and returns its id. After that, the entity is bound to the store and any pending
 * relation changes are written.
 */
package com.obdaren.JeepBOH.data.persistentStore.entities;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor implementation for "EventResponseEntity".
 */
public final class EventResponseEntityCursor extends Cursor<EventResponseEntity> {

    // Codes of properties
    private static final int __ID_eventId = EventResponseEntity_.eventId.id;
    private static final int __ID_start = EventResponseEntity_.start.id;
    private static final int __ID_end = EventResponseEntity_.end.id;
    private static final int __ID_title = EventResponseEntity_.title.id;
    private static final int __ID_description = EventResponseEntity_.description.id;
    private static final int __ID_location = EventResponseEntity_.location.id;
    private static final int __ID_degrees = EventResponseEntity_.degrees.id;
    private static final int __ID_latitude = EventResponseEntity_.latitude.id;
    private static final int __ID_longitude = EventResponseEntity_.longitude.id;
    private static final int __ID_address1 = EventResponseEntity_.address1.id;
    private static final int __ID_address2 = EventResponseEntity_.address2.id;
    private static final int __ID_city = EventResponseEntity_.city.id;
    private static final int __ID_state = EventResponseEntity_.state.id;
    private static final int __ID_zip = EventResponseEntity_.zip.id;
    private static final int __ID_eventCategoryTypeId = EventResponseEntity_.eventCategoryTypeId.id;
    private static final int __ID_imageURL = EventResponseEntity_.imageURL.id;
    private static final int __ID_cardImageURL = EventResponseEntity_.cardImageURL.id;
    private static final int __ID_websiteURL = EventResponseEntity_.websiteURL.id;
    private static final int __ID_isCancelled = EventResponseEntity_.isCancelled.id;
    private static final int __ID_isCheckinAllowed = EventResponseEntity_.isCheckinAllowed.id;
    private static final int __ID_isDigitalOnly = EventResponseEntity_.isDigitalOnly.id;
    private static final int __ID_checkInRadiusMiles = EventResponseEntity_.checkInRadiusMiles.id;
    private static final int __ID_created = EventResponseEntity_.created.id;
    private static final int __ID_modified = EventResponseEntity_.modified.id;
    private static final int __ID_eventAttendanceUserCount = EventResponseEntity_.eventAttendanceUserCount.id;
    private static final int __ID_eventUserLikeCount = EventResponseEntity_.eventUserLikeCount.id;
    private static final int __ID_badgeIconUrl = EventResponseEntity_.badgeIconUrl.id;
    private static final int __ID_success = EventResponseEntity_.success.id;
    private static final int __ID_message = EventResponseEntity_.message.id;

    private final static EventResponseEntity_.EventResponseEntityIdGetter ID_GETTER = EventResponseEntity_.__ID_GETTER;

    public EventResponseEntityCursor(io.objectbox.Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, EventResponseEntity_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(EventResponseEntity entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public long put(EventResponseEntity entity) {
        String start = entity.getStart();
        // Each nullable field gets its property id only when it is non-null. Id 0 marks an empty
        // slot, so a null start, for example, is simply not written.
        int __id3 = start != null ? __ID_start : 0;
        String end = entity.getEnd();
        int __id4 = end != null ? __ID_end : 0;
        String title = entity.getTitle();
        int __id5 = title != null ? __ID_title : 0;
        String description = entity.getDescription();
        int __id6 = description != null ? __ID_description : 0;
        // The first call opens the put with PUT_FLAG_FIRST and key 0, because the entity's id is
        // passed only on the completing call.
        collect400000(cursor, 0, PUT_FLAG_FIRST, __id3, start, __id4, end,
                __id5, title, __id6, description);
        String location = entity.getLocation();
        int __id7 = location != null ? __ID_location : 0;
        String degrees = entity.getDegrees();
        int __id8 = degrees != null ? __ID_degrees : 0;
        String address1 = entity.getAddress1();
        int __id9 = address1 != null ? __ID_address1 : 0;
        String address2 = entity.getAddress2();
        int __id10 = address2 != null ? __ID_address2 : 0;
        // The middle calls use flags 0 and add values to the put already open on this cursor. They
        // must run between the first call and the completing call.
        collect400000(cursor, 0, 0, __id7, location, __id8, degrees,
                __id9, address1, __id10, address2);
        String city = entity.getCity();
        int __id11 = city != null ? __ID_city : 0;
        String state = entity.getState();
        int __id12 = state != null ? __ID_state : 0;
        String zip = entity.getZip();
        int __id13 = zip != null ? __ID_zip : 0;
        String imageURL = entity.getImageURL();
        int __id14 = imageURL != null ? __ID_imageURL : 0;
        collect400000(cursor, 0, 0, __id11, city, __id12, state,
                __id13, zip, __id14, imageURL);
        String cardImageURL = entity.getCardImageURL();
        int __id15 = cardImageURL != null ? __ID_cardImageURL : 0;
        String websiteURL = entity.getWebsiteURL();
        int __id16 = websiteURL != null ? __ID_websiteURL : 0;
        String created = entity.getCreated();
        int __id17 = created != null ? __ID_created : 0;
        String modified = entity.getModified();
        int __id18 = modified != null ? __ID_modified : 0;
        collect400000(cursor, 0, 0, __id15, cardImageURL, __id16, websiteURL,
                __id17, created, __id18, modified);
        String badgeIconUrl = entity.getBadgeIconUrl();
        int __id19 = badgeIconUrl != null ? __ID_badgeIconUrl : 0;
        String message = entity.getMessage();
        int __id20 = message != null ? __ID_message : 0;
        Integer eventCategoryTypeId = entity.getEventCategoryTypeId();
        // For the boxed Integers, the slot id is chosen first and the value is unboxed only when
        // that id is non-zero. A null eventCategoryTypeId therefore sends id 0 and value 0 instead
        // of throwing from intValue.
        int __id23 = eventCategoryTypeId != null ? __ID_eventCategoryTypeId : 0;
        Integer checkInRadiusMiles = entity.getCheckInRadiusMiles();
        int __id24 = checkInRadiusMiles != null ? __ID_checkInRadiusMiles : 0;
        // Latitude goes in this call's last slot and longitude in the matching slot of the next
        // call, since each call has only one such slot. isCancelled, like the other booleans,
        // travels as 1 or 0.
        collect313311(cursor, 0, 0,
                __id19, badgeIconUrl, __id20, message, 0, null, 0, null,
                __ID_eventId, entity.getEventId(), __id23, __id23 != 0 ? eventCategoryTypeId.intValue() : 0, __id24, __id24 != 0 ? checkInRadiusMiles.intValue() : 0, __ID_eventAttendanceUserCount, entity.getEventAttendanceUserCount(),
                __ID_eventUserLikeCount, entity.getEventUserLikeCount(), __ID_isCancelled, entity.isCancelled() ? 1 : 0, 0, 0,
                __ID_latitude, entity.getLatitude());
        // Only this call has PUT_FLAG_COMPLETE and the entity's id, so it finishes the record and
        // returns the id the store settled on, a new one when the entity's id is 0. It has to stay
        // last.
        long __assignedId = collect313311(cursor, entity.getId(), PUT_FLAG_COMPLETE,
                0, null, 0, null, 0, null, 0, null,
                __ID_isCheckinAllowed, entity.isCheckinAllowed() ? 1 : 0, __ID_isDigitalOnly, entity.isDigitalOnly() ? 1 : 0, __ID_success, entity.getSuccess() ? 1 : 0, 0, 0,
                0, 0, 0, 0, 0, 0, __ID_longitude, entity.getLongitude());
        // The id is written back before the relation step so that the relation can refer to this
        // record by its assigned id.
        entity.setId(__assignedId);
        // This gives the entity the store reference its relation fields use.
        attachEntity(entity);

        // Write pending changes of the to-many relation
        checkApplyToManyToDb(entity.getUserEventAttendance(), UserEventAttendanceEntity.class);

        return __assignedId;
    }

    /**
     * Copies this cursor's store reference into the entity's __boxStore field.
     */
    private void attachEntity(EventResponseEntity entity) {
        entity.__boxStore = boxStoreForEntities;
    }

    /**
     * The store uses this factory, exposed through EventResponseEntity_, to create this cursor for
     * a transaction.
     */
    static final class Factory implements CursorFactory<EventResponseEntity> {
        @Override
        public Cursor<EventResponseEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new EventResponseEntityCursor(tx, cursor, boxStore);
        }
    }
}
