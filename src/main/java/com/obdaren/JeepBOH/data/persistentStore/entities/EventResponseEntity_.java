/*
 * Describes the EventResponseEntity type to ObjectBox: its store name, entity ID 46, the cursor
 * factory that reads and writes it, the getter that reads its ID, its 30 properties and one
 * to-many relation to UserEventAttendanceEntity. Queries and cursors read the static fields
 * directly, while the store reaches the same objects through the EntityInfo methods below. Each
 * Property records its ordinal, its property ID, its Java type and its name, and cursors use those
 * IDs to address storage slots.
 */
package com.obdaren.JeepBOH.data.persistentStore.entities;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.internal.ToManyGetter;
import io.objectbox.relation.RelationInfo;

import java.util.List;

/**
 * Properties for entity "EventResponseEntity". Can be used for QueryBuilder and for referencing DB names.
 * */
public final class EventResponseEntity_ implements EntityInfo<EventResponseEntity> {

/**
 * This is the name under which the store keeps the entity. It holds the same text as
 * __ENTITY_NAME, but getDbName returns this field while getEntityName returns its own literal.
 */
public static final String __DB_NAME = "EventResponseEntity";

/**
 * getEntityId returns 46 as a literal rather than this constant, so the two must be changed
 * together.
 */
public static final int __ENTITY_ID = 46;

public static final String __ENTITY_NAME = "EventResponseEntity";

public static final Class<EventResponseEntity> __ENTITY_CLASS = EventResponseEntity.class;

/**
 * Cursors for this entity come from this factory, and their write code addresses fields by the
 * property IDs declared below.
 */
public static final CursorFactory<EventResponseEntity> __CURSOR_FACTORY = new EventResponseEntityCursor.Factory();

static final EventResponseEntityIdGetter __ID_GETTER = new EventResponseEntityIdGetter();

/**
 * Java runs static initializers in textual order, so this singleton must stay above every Property
 * and the relation, because each of them takes __INSTANCE as its owner. If it were moved below
 * them, they would capture null.
 */
public static final EventResponseEntity_ __INSTANCE = new EventResponseEntity_();

/**
 * The arguments are ordinal 0 and property ID 1, then type and name. The extra true and "id" mark
 * this as the ID property, stored under the name "id". Every later property keeps its ID one above
 * its ordinal; for example, message has ordinal 29 and ID 30.
 */
public static final Property<EventResponseEntity> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

public static final Property<EventResponseEntity> eventId = new Property<>(__INSTANCE, 1, 2, int.class, "eventId");

public static final Property<EventResponseEntity> start = new Property<>(__INSTANCE, 2, 3, String.class, "start");

public static final Property<EventResponseEntity> end = new Property<>(__INSTANCE, 3, 4, String.class, "end");

public static final Property<EventResponseEntity> title = new Property<>(__INSTANCE, 4, 5, String.class, "title");

public static final Property<EventResponseEntity> description = new Property<>(__INSTANCE, 5, 6, String.class, "description");

public static final Property<EventResponseEntity> location = new Property<>(__INSTANCE, 6, 7, String.class, "location");

public static final Property<EventResponseEntity> degrees = new Property<>(__INSTANCE, 7, 8, String.class, "degrees");

public static final Property<EventResponseEntity> latitude = new Property<>(__INSTANCE, 8, 9, double.class, "latitude");

public static final Property<EventResponseEntity> longitude = new Property<>(__INSTANCE, 9, 10, double.class, "longitude");

public static final Property<EventResponseEntity> address1 = new Property<>(__INSTANCE, 10, 11, String.class, "address1");

public static final Property<EventResponseEntity> address2 = new Property<>(__INSTANCE, 11, 12, String.class, "address2");

public static final Property<EventResponseEntity> city = new Property<>(__INSTANCE, 12, 13, String.class, "city");

public static final Property<EventResponseEntity> state = new Property<>(__INSTANCE, 13, 14, String.class, "state");

public static final Property<EventResponseEntity> zip = new Property<>(__INSTANCE, 14, 15, String.class, "zip");

/**
 * This property is declared with Integer.class rather than int.class, so its value is boxed and
 * can be null. checkInRadiusMiles is the only other property typed this way.
 */
public static final Property<EventResponseEntity> eventCategoryTypeId = new Property<>(__INSTANCE, 15, 16, Integer.class, "eventCategoryTypeId");

public static final Property<EventResponseEntity> imageURL = new Property<>(__INSTANCE, 16, 17, String.class, "imageURL");

public static final Property<EventResponseEntity> cardImageURL = new Property<>(__INSTANCE, 17, 18, String.class, "cardImageURL");

public static final Property<EventResponseEntity> websiteURL = new Property<>(__INSTANCE, 18, 19, String.class, "websiteURL");

public static final Property<EventResponseEntity> isCancelled = new Property<>(__INSTANCE, 19, 20, boolean.class, "isCancelled");

public static final Property<EventResponseEntity> isCheckinAllowed = new Property<>(__INSTANCE, 20, 21, boolean.class, "isCheckinAllowed");

public static final Property<EventResponseEntity> isDigitalOnly = new Property<>(__INSTANCE, 21, 22, boolean.class, "isDigitalOnly");

public static final Property<EventResponseEntity> checkInRadiusMiles = new Property<>(__INSTANCE, 22, 23, Integer.class, "checkInRadiusMiles");

public static final Property<EventResponseEntity> created = new Property<>(__INSTANCE, 23, 24, String.class, "created");

public static final Property<EventResponseEntity> modified = new Property<>(__INSTANCE, 24, 25, String.class, "modified");

public static final Property<EventResponseEntity> eventAttendanceUserCount = new Property<>(__INSTANCE, 25, 26, int.class, "eventAttendanceUserCount");

public static final Property<EventResponseEntity> eventUserLikeCount = new Property<>(__INSTANCE, 26, 27, int.class, "eventUserLikeCount");

public static final Property<EventResponseEntity> badgeIconUrl = new Property<>(__INSTANCE, 27, 28, String.class, "badgeIconUrl");

public static final Property<EventResponseEntity> success = new Property<>(__INSTANCE, 28, 29, boolean.class, "success");

public static final Property<EventResponseEntity> message = new Property<>(__INSTANCE, 29, 30, String.class, "message");

/**
 * Lists all 30 properties in ordinal order, from 0 for id through 29 for message, so each entry's
 * position matches the ordinal passed to its constructor.
 */
@SuppressWarnings("unchecked")
public static final Property<EventResponseEntity>[] __ALL_PROPERTIES = new Property[]{
    id,
    eventId,
    start,
    end,
    title,
    description,
    location,
    degrees,
    latitude,
    longitude,
    address1,
    address2,
    city,
    state,
    zip,
    eventCategoryTypeId,
    imageURL,
    cardImageURL,
    websiteURL,
    isCancelled,
    isCheckinAllowed,
    isDigitalOnly,
    checkInRadiusMiles,
    created,
    modified,
    eventAttendanceUserCount,
    eventUserLikeCount,
    badgeIconUrl,
    success,
    message
};

/**
 * This is the same object as id, and getIdProperty hands it to the store.
 */
public static final Property<EventResponseEntity> __ID_PROPERTY = id;

// Standalone to-many relation with relation ID 13
@SuppressWarnings("unchecked")
public static final RelationInfo<EventResponseEntity, UserEventAttendanceEntity> userEventAttendance =
new RelationInfo<>(__INSTANCE, UserEventAttendanceEntity_.__INSTANCE, new ToManyGetter<EventResponseEntity, UserEventAttendanceEntity>() {
    // Returns whatever list getUserEventAttendance returns; no copy is made here, so the store
    // works on the entity's own list for this relation.
    @Override
    public List<UserEventAttendanceEntity> getToMany(EventResponseEntity entity) {
        return entity.getUserEventAttendance();
    }
}, 13);

@Override
public String getEntityName() {
    // Returns a literal equal to __ENTITY_NAME rather than the constant, so a rename has to edit
    // both.
    return "EventResponseEntity";
}

@Override
public Class<EventResponseEntity> getEntityClass() {
    return __ENTITY_CLASS;
}

@Override
public String getDbName() {
    return __DB_NAME;
}

@Override
@SuppressWarnings("unchecked")
public Property<EventResponseEntity>[] getAllProperties() {
    return __ALL_PROPERTIES;
}

@Override
public Property<EventResponseEntity> getIdProperty() {
    return __ID_PROPERTY;
}

@Override
public IdGetter<EventResponseEntity> getIdGetter() {
    return __ID_GETTER;
}

@Override
public CursorFactory<EventResponseEntity> getCursorFactory() {
    return __CURSOR_FACTORY;
}

@Override
public int getEntityId() {
    return 46;
}

static final class EventResponseEntityIdGetter implements IdGetter<EventResponseEntity> {

/**
 * Reads the ID straight from the entity. The store reaches this through getIdGetter, and ObjectBox
 * treats an ID of 0 as an object that has not been stored yet.
 */
public long getId(EventResponseEntity object) {
    return object.getId();
}

}

}
