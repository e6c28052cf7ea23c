/*
 * Describes the Challenge entity to ObjectBox: its names, entity id 39, and seven properties with
 * their ordinals and ids. It also supplies the id getter and the cursor factory. The store reads
 * these through the EntityInfo getters, which only return static fields. ChallengeCursor tags each
 * written value with the ids defined here. trailIds is declared with a converter, so queries see a
 * stored string while the entity holds a list.
 */
package com.obdaren.JeepBOH.data.models;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

import java.util.List;

/**
 * ObjectBox generated properties to be used in queries.
 */
public final class Challenge_ implements EntityInfo<Challenge> {

    public static final String __DB_NAME = "Challenge";
    public static final int __ENTITY_ID = 39;
    public static final String __ENTITY_NAME = "Challenge";
    public static final Class<Challenge> __ENTITY_CLASS = Challenge.class;
    public static final CursorFactory<Challenge> __CURSOR_FACTORY = new ChallengeCursor.Factory();
    static final ChallengeIdGetter __ID_GETTER = new ChallengeIdGetter();
    /**
     * Created ahead of the Property fields because each passes __INSTANCE to its constructor;
     * moving it lower would hand them null.
     */
    public final static Challenge_ __INSTANCE = new Challenge_();

    public static final Property<Challenge> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    /**
     * Ordinal and property id differ here: awardImageUrl is ordinal 1 but carries id 8, and
     * ChallengeCursor tags it with 8.
     */
    public static final Property<Challenge> awardImageUrl = new Property<>(__INSTANCE, 1, 8, String.class, "awardImageUrl");
    public static final Property<Challenge> isComplete = new Property<>(__INSTANCE, 2, 3, boolean.class, "isComplete");
    public static final Property<Challenge> location = new Property<>(__INSTANCE, 3, 4, String.class, "location");
    public static final Property<Challenge> title = new Property<>(__INSTANCE, 4, 5, String.class, "title");
    /**
     * Stored as a String but held on the entity as a List, converted by
     * Trail.Companion.StringToIntList. The false flag marks it as not the id property.
     */
    public static final Property<Challenge> trailIds = new Property<>(__INSTANCE, 5, 6, String.class, "trailIds", false, "trailIds", Trail.Companion.StringToIntList.class, List.class);
    public static final Property<Challenge> trailSetId = new Property<>(__INSTANCE, 6, 7, int.class, "trailSetId");

    /**
     * Listed in ordinal order, 0 through 6.
     */
    public static final Property<Challenge>[] __ALL_PROPERTIES = new Property[]{
            id,
            awardImageUrl,
            isComplete,
            location,
            title,
            trailIds,
            trailSetId
    };
    public static final Property<Challenge> __ID_PROPERTY = id;

    @SuppressWarnings("unchecked")
    @Override
    public Property<Challenge>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<Challenge> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<Challenge> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<Challenge> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<Challenge> getEntityClass() {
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
     * Returns the id field, which ChallengeCursor.put sets after each write.
     */
    static final class ChallengeIdGetter implements IdGetter<Challenge> {
        @Override
        public long getId(Challenge object) {
            return object.getId();
        }
    }

}
