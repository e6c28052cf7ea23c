/*
 * Describes the Trail entity to ObjectBox: entity id 8, thirty-six properties, the id property,
 * the to-many challenges relation to Challenge, and the cursor factory and id getter the library
 * uses. Each Property is built from the shared __INSTANCE, its position, its property id, its Java
 * type and its name, and nativeLandIds also names a converter. The getters return these static
 * objects, so the library always works from this single description.
 */
package com.obdaren.JeepBOH.data.models;

import io.objectbox.EntityInfo;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

import java.util.List;

public final class Trail_ implements EntityInfo<Trail> {

    public static final String __DB_NAME = "Trail";
    public static final int __ENTITY_ID = 8;
    public static final String __ENTITY_NAME = "Trail";
    public static final Class<Trail> __ENTITY_CLASS = Trail.class;
    /**
     * Built through TrailCursor.Factory and handed out by getCursorFactory.
     */
    public static final CursorFactory<Trail> __CURSOR_FACTORY = new TrailCursor.Factory();
    /**
     * Declared before the Property fields because each of them passes __INSTANCE, and static
     * fields initialise in text order; if placed further down it would still be null when they
     * read it.
     */
    public static final Trail_ __INSTANCE = new Trail_();

    /**
     * The true argument makes this the id property; __ID_PROPERTY and the id getter both point
     * back to it.
     */
    public static final io.objectbox.Property<Trail> id =
            new io.objectbox.Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    /**
     * Stored as int here, while TrailWeather_ declares trailId as long, so a value moved between
     * the two must fit in an int.
     */
    public static final io.objectbox.Property<Trail> trailId =
            new io.objectbox.Property<>(__INSTANCE, 1, 2, int.class, "trailId");

    public static final io.objectbox.Property<Trail> isActive =
            new io.objectbox.Property<>(__INSTANCE, 2, 3, boolean.class, "isActive");

    public static final io.objectbox.Property<Trail> description =
            new io.objectbox.Property<>(__INSTANCE, 3, 4, String.class, "description");

    public static final io.objectbox.Property<Trail> headline =
            new io.objectbox.Property<>(__INSTANCE, 4, 5, String.class, "headline");

    public static final io.objectbox.Property<Trail> location =
            new io.objectbox.Property<>(__INSTANCE, 5, 6, String.class, "location");

    public static final io.objectbox.Property<Trail> degrees =
            new io.objectbox.Property<>(__INSTANCE, 6, 7, String.class, "degrees");

    /**
     * latitude and longitude are double columns with the same names as in TrailWeather_.
     */
    public static final io.objectbox.Property<Trail> latitude =
            new io.objectbox.Property<>(__INSTANCE, 7, 8, double.class, "latitude");

    public static final io.objectbox.Property<Trail> longitude =
            new io.objectbox.Property<>(__INSTANCE, 8, 9, double.class, "longitude");

    public static final io.objectbox.Property<Trail> radius =
            new io.objectbox.Property<>(__INSTANCE, 9, 10, int.class, "radius");

    /**
     * highDifficulty and lowDifficulty are separate int columns, and nothing here keeps low at or
     * below high.
     */
    public static final io.objectbox.Property<Trail> highDifficulty =
            new io.objectbox.Property<>(__INSTANCE, 10, 11, int.class, "highDifficulty");

    public static final io.objectbox.Property<Trail> lowDifficulty =
            new io.objectbox.Property<>(__INSTANCE, 11, 12, int.class, "lowDifficulty");

    public static final io.objectbox.Property<Trail> title =
            new io.objectbox.Property<>(__INSTANCE, 12, 13, String.class, "title");

    public static final io.objectbox.Property<Trail> trailImage =
            new io.objectbox.Property<>(__INSTANCE, 13, 14, String.class, "trailImage");

    public static final io.objectbox.Property<Trail> webSiteUrl =
            new io.objectbox.Property<>(__INSTANCE, 14, 15, String.class, "webSiteUrl");

    /**
     * The seven office properties are plain String columns with no link between them in this
     * description.
     */
    public static final io.objectbox.Property<Trail> officeAddress1 =
            new io.objectbox.Property<>(__INSTANCE, 15, 16, String.class, "officeAddress1");

    public static final io.objectbox.Property<Trail> officeAddress2 =
            new io.objectbox.Property<>(__INSTANCE, 16, 17, String.class, "officeAddress2");

    public static final io.objectbox.Property<Trail> officeCity =
            new io.objectbox.Property<>(__INSTANCE, 17, 18, String.class, "officeCity");

    public static final io.objectbox.Property<Trail> officeOpen =
            new io.objectbox.Property<>(__INSTANCE, 18, 19, String.class, "officeOpen");

    public static final io.objectbox.Property<Trail> officePhone =
            new io.objectbox.Property<>(__INSTANCE, 19, 20, String.class, "officePhone");

    public static final io.objectbox.Property<Trail> officeState =
            new io.objectbox.Property<>(__INSTANCE, 20, 21, String.class, "officeState");

    public static final io.objectbox.Property<Trail> officeZip =
            new io.objectbox.Property<>(__INSTANCE, 21, 22, String.class, "officeZip");

    public static final io.objectbox.Property<Trail> isFeatured =
            new io.objectbox.Property<>(__INSTANCE, 22, 23, boolean.class, "isFeatured");

    public static final io.objectbox.Property<Trail> fcaCmssufuPromotionCode =
            new io.objectbox.Property<>(__INSTANCE, 23, 24, int.class, "fcaCmssufuPromotionCode");

    public static final io.objectbox.Property<Trail> mustHaves =
            new io.objectbox.Property<>(__INSTANCE, 24, 25, String.class, "mustHaves");

    public static final io.objectbox.Property<Trail> checkins =
            new io.objectbox.Property<>(__INSTANCE, 25, 26, int.class, "checkins");

    /**
     * trailRating is the one double that is not a coordinate.
     */
    public static final io.objectbox.Property<Trail> trailRating =
            new io.objectbox.Property<>(__INSTANCE, 26, 27, double.class, "trailRating");

    public static final io.objectbox.Property<Trail> badgeImageUrl =
            new io.objectbox.Property<>(__INSTANCE, 27, 28, String.class, "badgeImageUrl");

    public static final io.objectbox.Property<Trail> badgeIconUrl =
            new io.objectbox.Property<>(__INSTANCE, 28, 29, String.class, "badgeIconUrl");

    /**
     * The last property whose id is its position plus one (29 and 30).
     */
    public static final io.objectbox.Property<Trail> trailStatusTypeId =
            new io.objectbox.Property<>(__INSTANCE, 29, 30, int.class, "trailStatusTypeId");

    /**
     * Property ids jump from 30 to 32 here, so from this point on the id is position plus two, and
     * code must address columns by .id, not by index. The column holds a String while the entity
     * field is a java.util.List, and Trail.Companion.StringToIntList converts between the two on
     * write and read.
     */
    public static final io.objectbox.Property<Trail> nativeLandIds =
            new io.objectbox.Property<>(__INSTANCE, 30, 32, String.class, "nativeLandIds", false, "nativeLandIds", Trail.Companion.StringToIntList.class, java.util.List.class);

    public static final io.objectbox.Property<Trail> trailsOffroadId =
            new io.objectbox.Property<>(__INSTANCE, 31, 33, String.class, "trailsOffroadId");

    public static final io.objectbox.Property<Trail> isLimited =
            new io.objectbox.Property<>(__INSTANCE, 32, 34, boolean.class, "isLimited");

    /**
     * limitedStart and limitedEnd are stored as String, so nothing here checks their order or
     * format.
     */
    public static final io.objectbox.Property<Trail> limitedStart =
            new io.objectbox.Property<>(__INSTANCE, 33, 35, String.class, "limitedStart");

    public static final io.objectbox.Property<Trail> limitedEnd =
            new io.objectbox.Property<>(__INSTANCE, 34, 36, String.class, "limitedEnd");

    public static final io.objectbox.Property<Trail> isDigitalOnly =
            new io.objectbox.Property<>(__INSTANCE, 35, 37, boolean.class, "isDigitalOnly");

    /**
     * Order matches each property's position number, 0 through 35, with the converted
     * nativeLandIds at 30.
     */
    @SuppressWarnings("unchecked")
    public static final io.objectbox.Property<Trail>[] __ALL_PROPERTIES = new io.objectbox.Property[]{
            id,
            trailId,
            isActive,
            description,
            headline,
            location,
            degrees,
            latitude,
            longitude,
            radius,
            highDifficulty,
            lowDifficulty,
            title,
            trailImage,
            webSiteUrl,
            officeAddress1,
            officeAddress2,
            officeCity,
            officeOpen,
            officePhone,
            officeState,
            officeZip,
            isFeatured,
            fcaCmssufuPromotionCode,
            mustHaves,
            checkins,
            trailRating,
            badgeImageUrl,
            badgeIconUrl,
            trailStatusTypeId,
            nativeLandIds,
            trailsOffroadId,
            isLimited,
            limitedStart,
            limitedEnd,
            isDigitalOnly
    };

    public static final io.objectbox.Property<Trail> __ID_PROPERTY = id;

    /**
     * Links each Trail to a list of Challenge objects through getChallenges; the final argument
     * identifies the relation (11 here).
     */
    public final static io.objectbox.relation.RelationInfo<Trail, Challenge> challenges =
            new io.objectbox.relation.RelationInfo<>(__INSTANCE, Challenge_.__INSTANCE,
                    new io.objectbox.internal.ToManyGetter<Trail, Challenge>() {
                        @Override
                        public List<Challenge> getToMany(Trail entity) {
                            return entity.getChallenges();
                        }
                    }, 11);

    static final TrailIdGetter __ID_GETTER = new TrailIdGetter();

    @Override
    public String getEntityName() {
        return "Trail";
    }

    @Override
    public Class<Trail> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return "Trail";
    }

    /**
     * Returns the literal 8, which must stay equal to __ENTITY_ID; getEntityName and getDbName
     * repeat their constants the same way.
     */
    @Override
    public int getEntityId() {
        return 8;
    }

    @Override
    public io.objectbox.Property<Trail>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public io.objectbox.Property<Trail> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<Trail> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<Trail> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    /**
     * Returns the entity's own id; __ID_GETTER holds the single instance that getIdGetter hands
     * out.
     */
    static final class TrailIdGetter implements IdGetter<Trail> {
        @Override
        public long getId(Trail object) {
            return object.getId();
        }
    }

}
