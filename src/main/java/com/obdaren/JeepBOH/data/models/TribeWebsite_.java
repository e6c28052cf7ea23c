/*
 * Describes the TribeWebsite entity to ObjectBox: entity id 31, five properties, the id property,
 * and the cursor factory and id getter that TribeWebsiteCursor and the library use. It declares no
 * relation. Each Property is built from the shared __INSTANCE, its position, its property id, its
 * Java type and its name.
 */
package com.obdaren.JeepBOH.data.models;

import io.objectbox.EntityInfo;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class TribeWebsite_ implements EntityInfo<TribeWebsite> {

    public static final String __DB_NAME = "TribeWebsite";
    public static final int __ENTITY_ID = 31;
    public static final String __ENTITY_NAME = "TribeWebsite";
    public static final Class<TribeWebsite> __ENTITY_CLASS = TribeWebsite.class;
    public static final CursorFactory<TribeWebsite> __CURSOR_FACTORY = new TribeWebsiteCursor.Factory();
    /**
     * Must stay above the Property fields, which pass __INSTANCE and would get null if it came
     * later.
     */
    public static final TribeWebsite_ __INSTANCE = new TribeWebsite_();

    /**
     * Position 0 but property id 5, while the other four have ids 1 to 4; the cursor writes by
     * .id, so the two numbers must not be swapped or assumed equal.
     */
    public static final io.objectbox.Property<TribeWebsite> id =
            new io.objectbox.Property<>(__INSTANCE, 0, 5, long.class, "id", true, "id");

    public static final io.objectbox.Property<TribeWebsite> nativeLandTribeWebsiteId =
            new io.objectbox.Property<>(__INSTANCE, 1, 1, int.class, "nativeLandTribeWebsiteId");

    public static final io.objectbox.Property<TribeWebsite> nativeLandId =
            new io.objectbox.Property<>(__INSTANCE, 2, 2, int.class, "nativeLandId");

    public static final io.objectbox.Property<TribeWebsite> tribe =
            new io.objectbox.Property<>(__INSTANCE, 3, 3, String.class, "tribe");

    public static final io.objectbox.Property<TribeWebsite> website =
            new io.objectbox.Property<>(__INSTANCE, 4, 4, String.class, "website");

    /**
     * Order follows position numbers 0 to 4, not property ids, which is why id comes first even
     * though its id is 5.
     */
    @SuppressWarnings("unchecked")
    public static final io.objectbox.Property<TribeWebsite>[] __ALL_PROPERTIES = new io.objectbox.Property[]{
            id,
            nativeLandTribeWebsiteId,
            nativeLandId,
            tribe,
            website
    };

    public static final io.objectbox.Property<TribeWebsite> __ID_PROPERTY = id;


    static final TribeWebsiteIdGetter __ID_GETTER = new TribeWebsiteIdGetter();

    @Override
    public String getEntityName() {
        return "TribeWebsite";
    }

    @Override
    public Class<TribeWebsite> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return "TribeWebsite";
    }

    /**
     * Returns the literal 31, which must stay equal to __ENTITY_ID.
     */
    @Override
    public int getEntityId() {
        return 31;
    }

    @Override
    public io.objectbox.Property<TribeWebsite>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public io.objectbox.Property<TribeWebsite> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<TribeWebsite> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<TribeWebsite> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    /**
     * Returns the entity's id; TribeWebsiteCursor.getId goes through this same instance.
     */
    static final class TribeWebsiteIdGetter implements IdGetter<TribeWebsite> {
        @Override
        public long getId(TribeWebsite object) {
            return object.getId();
        }
    }

}
