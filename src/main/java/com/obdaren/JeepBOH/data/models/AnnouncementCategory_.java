/*
 * Describes the AnnouncementCategory entity to ObjectBox: its names, entity id 29, and four
 * properties with their ordinals and ids. It also supplies the id getter and the cursor factory.
 * The store reads these through the EntityInfo getters, which only return the static fields, and
 * queries can use the public Property fields. AnnouncementCategoryCursor takes each property's id
 * from here when it tags the values it writes.
 */
package com.obdaren.JeepBOH.data.models;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * ObjectBox generated properties to be used in queries.
 */
public final class AnnouncementCategory_ implements EntityInfo<AnnouncementCategory> {

    public static final String __DB_NAME = "AnnouncementCategory";
    public static final int __ENTITY_ID = 29;
    public static final String __ENTITY_NAME = "AnnouncementCategory";
    public static final Class<AnnouncementCategory> __ENTITY_CLASS = AnnouncementCategory.class;
    public static final CursorFactory<AnnouncementCategory> __CURSOR_FACTORY = new AnnouncementCategoryCursor.Factory();
    static final AnnouncementCategoryIdGetter __ID_GETTER = new AnnouncementCategoryIdGetter();
    /**
     * Must be created before the Property fields below, which pass __INSTANCE to their
     * constructors and would otherwise see null.
     */
    public final static AnnouncementCategory_ __INSTANCE = new AnnouncementCategory_();

    public static final Property<AnnouncementCategory> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    /**
     * The first number is the position in __ALL_PROPERTIES and the second is the property id.
     * newsCategoryTypeId is ordinal 1 with id 2, and the cursor uses that id to tag the long slot.
     */
    public static final Property<AnnouncementCategory> newsCategoryTypeId = new Property<>(__INSTANCE, 1, 2, int.class, "newsCategoryTypeId");
    public static final Property<AnnouncementCategory> title = new Property<>(__INSTANCE, 2, 3, String.class, "title");
    public static final Property<AnnouncementCategory> pictureUrl = new Property<>(__INSTANCE, 3, 4, String.class, "pictureUrl");

    /**
     * Must follow the ordinals 0 to 3 given to the properties above.
     */
    public static final Property<AnnouncementCategory>[] __ALL_PROPERTIES = new Property[]{
            id,
            newsCategoryTypeId,
            title,
            pictureUrl
    };
    public static final Property<AnnouncementCategory> __ID_PROPERTY = id;

    @SuppressWarnings("unchecked")
    @Override
    public Property<AnnouncementCategory>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<AnnouncementCategory> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<AnnouncementCategory> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<AnnouncementCategory> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<AnnouncementCategory> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    /**
     * Returns the id field, which AnnouncementCategoryCursor.put fills after each write.
     */
    static final class AnnouncementCategoryIdGetter implements IdGetter<AnnouncementCategory> {
        @Override
        public long getId(AnnouncementCategory object) {
            return object.getId();
        }
    }

}
