/*
 * Describes the UserFavoriteTrail entity to ObjectBox: its names, Java class, entity id, seven
 * Property handles with the id one marked as key, plus the IdGetter and cursor factory. Every
 * value lives in a static field, and each EntityInfo method returns one of them unchanged.
 * UserFavoriteTrailCursor reads the per-property ids it writes with from the handles built in the
 * static block.
 */
package com.obdaren.JeepBOH.data.models;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class UserFavoriteTrail_ implements EntityInfo<UserFavoriteTrail> {

    public static final Property<UserFavoriteTrail> id;
    public static final Property<UserFavoriteTrail> trailId;
    public static final Property<UserFavoriteTrail> trailName;
    public static final Property<UserFavoriteTrail> location;
    public static final Property<UserFavoriteTrail> difficulty;
    public static final Property<UserFavoriteTrail> trailRating;
    public static final Property<UserFavoriteTrail> userInfoDBId;

    public static final Property<UserFavoriteTrail>[] __ALL_PROPERTIES;
    public static final Property<UserFavoriteTrail> __ID_PROPERTY;
    public static final String __DB_NAME = "UserFavoriteTrail";
    public static final int __ENTITY_ID = 17;
    public static final String __ENTITY_NAME = "UserFavoriteTrail";
    public static final Class<UserFavoriteTrail> __ENTITY_CLASS = UserFavoriteTrail.class;
    public static final CursorFactory<UserFavoriteTrail> __CURSOR_FACTORY = new UserFavoriteTrailCursor.Factory();

    static final UserFavoriteTrailIdGetter __ID_GETTER = new UserFavoriteTrailIdGetter();

    /**
     * This must stay above the static block. Static initializers run in text order and each
     * Property below is handed this instance, so placed lower they would receive null.
     */
    public static final UserFavoriteTrail_ __INSTANCE = new UserFavoriteTrail_();


    static {

        // The arguments are ordinal, property id, type and name. The cursor keys values by the
        // second number, so id is property 6 and userInfoDBId is property 8 while their ordinals
        // are 0 and 6. The true flag and trailing name mark this as the id property.
        id = new Property<>(__INSTANCE, 0, 6, long.class, "id", true, "id");
        trailId = new Property<>(__INSTANCE, 1, 1, int.class, "trailId");
        trailName = new Property<>(__INSTANCE, 2, 2, String.class, "trailName");
        location = new Property<>(__INSTANCE, 3, 3, String.class, "location");
        difficulty = new Property<>(__INSTANCE, 4, 4, int.class, "difficulty");
        trailRating = new Property<>(__INSTANCE, 5, 5, double.class, "trailRating");
        userInfoDBId = new Property<>(__INSTANCE, 6, 8, long.class, "userInfoDBId");

        // The array order follows the ordinals 0 to 6 given above.
        __ALL_PROPERTIES = new Property[]{
                id,
                trailId,
                trailName,
                location,
                difficulty,
                trailRating,
                userInfoDBId
        };

        __ID_PROPERTY = id;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Class<UserFavoriteTrail> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    /**
     * Returns the shared static array rather than a copy, so writing into it changes it for every
     * caller.
     */
    @Override
    public Property<UserFavoriteTrail>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<UserFavoriteTrail> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<UserFavoriteTrail> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<UserFavoriteTrail> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    /**
     * Reads the key of a UserFavoriteTrail, used both by the cursor's getId and by the store
     * through getIdGetter.
     */
    static final class UserFavoriteTrailIdGetter implements IdGetter<UserFavoriteTrail> {
        public long getId(UserFavoriteTrail entity) {
            return entity.getId();
        }
    }

}
