/*
 * Describes the EventCheckIn entity to the ObjectBox store: its names, its model entity id, its
 * four Property descriptors, its id getter and its cursor factory. EventCheckInCursor takes its
 * property ids from these descriptors and reuses the id getter. The EntityInfo getters return the
 * static fields as they are.
 */
package com.obdaren.JeepBOH.data.persistentStore.entities;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

@SuppressWarnings("unused")
public final class EventCheckIn_ implements EntityInfo<EventCheckIn> {

    public static final String __DB_NAME = "EventCheckIn";

    public static final int __ENTITY_ID = 38;

    public static final String __ENTITY_NAME = "EventCheckIn";

    public static final Class<EventCheckIn> __ENTITY_CLASS = EventCheckIn.class;

    public static final CursorFactory<EventCheckIn> __CURSOR_FACTORY = new EventCheckInCursor.Factory();

    static final EventCheckInIdGetter __ID_GETTER = new EventCheckInIdGetter();

    /**
     * This must be initialised before the Property fields, because static fields initialise in
     * source order and each Property takes this instance. If it came later, they would receive
     * null.
     */
    public final static EventCheckIn_ __INSTANCE = new EventCheckIn_();

    /**
     * The true flag marks the id property. The third argument is the model property id, for
     * example 6 for cachedDate, and the ordinal is 3.
     */
    public final static Property<EventCheckIn> id =
            new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    /**
     * userId and eventId are plain int here, so neither can be null.
     */
    public final static Property<EventCheckIn> userId =
            new Property<>(__INSTANCE, 1, 2, int.class, "userId");

    public final static Property<EventCheckIn> eventId =
            new Property<>(__INSTANCE, 2, 3, int.class, "eventId");

    public final static Property<EventCheckIn> cachedDate =
            new Property<>(__INSTANCE, 3, 6, String.class, "cachedDate");

    /**
     * The order matches ordinals 0 to 3. The array must follow the Property fields, or its
     * elements would still be null.
     */
    @SuppressWarnings("unchecked")
    public final static Property<EventCheckIn>[] __ALL_PROPERTIES = new Property[]{
            id,
            userId,
            eventId,
            cachedDate
    };

    public final static Property<EventCheckIn> __ID_PROPERTY = id;

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<EventCheckIn> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public Property<EventCheckIn>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<EventCheckIn> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<EventCheckIn> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<EventCheckIn> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    /**
     * Delegates to EventCheckIn.getId; EventCheckInCursor and the store use it to read ids.
     */
    static final class EventCheckInIdGetter implements IdGetter<EventCheckIn> {
        @Override
        public long getId(EventCheckIn object) {
            return object.getId();
        }
    }

}
