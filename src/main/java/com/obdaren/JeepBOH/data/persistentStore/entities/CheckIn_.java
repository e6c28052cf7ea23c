/*
 * Describes the CheckIn entity to the ObjectBox store: its names, its model entity id, its six
 * Property descriptors, its id getter and its cursor factory. CheckInCursor reads the property ids
 * from these descriptors when it writes, and it reuses this class's id getter. The EntityInfo
 * getters return the static fields as they are.
 */
package com.obdaren.JeepBOH.data.persistentStore.entities;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

@SuppressWarnings("unused")
public final class CheckIn_ implements EntityInfo<CheckIn> {

    public static final String __DB_NAME = "CheckIn";

    public static final int __ENTITY_ID = 12;

    public static final String __ENTITY_NAME = "CheckIn";

    public static final Class<CheckIn> __ENTITY_CLASS = CheckIn.class;

    public static final CursorFactory<CheckIn> __CURSOR_FACTORY = new CheckInCursor.Factory();

    /**
     * This is package-private so that CheckInCursor can share it for its getId.
     */
    static final CheckInIdGetter __ID_GETTER = new CheckInIdGetter();

    /**
     * This must be initialised before the Property fields, because static fields initialise in
     * source order and each Property takes this instance.
     */
    public final static CheckIn_ __INSTANCE = new CheckIn_();

    /**
     * The true flag marks this as the id property. The third argument is the model property id
     * that CheckInCursor passes to the store: 6 for id, 1 for userId and 4 for submitted.
     */
    public final static Property<CheckIn> id =
            new Property<>(__INSTANCE, 0, 6, long.class, "id", true, "id");

    public final static Property<CheckIn> userId =
            new Property<>(__INSTANCE, 1, 1, long.class, "userId");

    public final static Property<CheckIn> trailId =
            new Property<>(__INSTANCE, 2, 2, long.class, "trailId");

    public final static Property<CheckIn> submitted =
            new Property<>(__INSTANCE, 3, 4, String.class, "submitted");

    public final static Property<CheckIn> uploaded =
            new Property<>(__INSTANCE, 4, 5, boolean.class, "uploaded");

    public final static Property<CheckIn> isEv =
            new Property<>(__INSTANCE, 5, 7, boolean.class, "isEv");

    /**
     * The order matches ordinals 0 to 5. The array must follow the Property fields so that none of
     * its elements is null.
     */
    @SuppressWarnings("unchecked")
    public final static Property<CheckIn>[] __ALL_PROPERTIES = new Property[]{
            id,
            userId,
            trailId,
            submitted,
            uploaded,
            isEv
    };

    public final static Property<CheckIn> __ID_PROPERTY = id;

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<CheckIn> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public Property<CheckIn>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<CheckIn> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<CheckIn> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<CheckIn> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    /**
     * Delegates to CheckIn.getId; the store reaches it through getIdGetter.
     */
    static final class CheckInIdGetter implements IdGetter<CheckIn> {
        @Override
        public long getId(CheckIn object) {
            return object.getId();
        }
    }

}
