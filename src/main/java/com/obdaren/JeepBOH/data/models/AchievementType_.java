/*
 * Describes the AchievementType entity to ObjectBox: its names, its entity id, its five properties
 * with their ordinals and ids, how to read an object's key and how to build a cursor. The store
 * reaches all of this through the EntityInfo getters, which only return the static fields. Queries
 * can use the public Property fields directly. AchievementTypeCursor reads each property's id from
 * here to tag the values it writes.
 */
package com.obdaren.JeepBOH.data.models;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * ObjectBox generated properties to be used in queries.
 */
public final class AchievementType_ implements EntityInfo<AchievementType> {

    public static final String __DB_NAME = "AchievementType";
    public static final int __ENTITY_ID = 1;
    public static final String __ENTITY_NAME = "AchievementType";
    public static final Class<AchievementType> __ENTITY_CLASS = AchievementType.class;
    public static final CursorFactory<AchievementType> __CURSOR_FACTORY = new AchievementTypeCursor.Factory();
    static final AchievementTypeIdGetter __ID_GETTER = new AchievementTypeIdGetter();
    /**
     * Must be created before the Property fields below. Each of them passes __INSTANCE to its
     * constructor and would otherwise receive null during static initialisation.
     */
    public final static AchievementType_ __INSTANCE = new AchievementType_();

    /**
     * The two numbers are the ordinal and the property id. The true flag marks this as the id
     * property, stored under the name id.
     */
    public static final Property<AchievementType> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    public static final Property<AchievementType> achievementTypeId = new Property<>(__INSTANCE, 1, 2, int.class, "achievementTypeId");
    public static final Property<AchievementType> points = new Property<>(__INSTANCE, 2, 3, int.class, "points");
    public static final Property<AchievementType> title = new Property<>(__INSTANCE, 3, 4, String.class, "title");
    public static final Property<AchievementType> isTrail = new Property<>(__INSTANCE, 4, 5, boolean.class, "isTrail");

    /**
     * Listed in ordinal order, 0 through 4, matching the first number given to each Property
     * above.
     */
    public static final Property<AchievementType>[] __ALL_PROPERTIES = new Property[]{
            id,
            achievementTypeId,
            points,
            title,
            isTrail
    };
    public static final Property<AchievementType> __ID_PROPERTY = id;

    @SuppressWarnings("unchecked")
    @Override
    public Property<AchievementType>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<AchievementType> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<AchievementType> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<AchievementType> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<AchievementType> getEntityClass() {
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
     * Reads the key straight from the object's id field, which AchievementTypeCursor.put sets
     * after each write.
     */
    static final class AchievementTypeIdGetter implements IdGetter<AchievementType> {
        @Override
        public long getId(AchievementType object) {
            return object.getId();
        }
    }

}
