/*
 * Describes the TrailWeather entity to ObjectBox: its name, entity id 3, fourteen properties, the
 * id property, the to-many forecastHourly relation, and the cursor factory and id getter used to
 * write and identify objects. Each Property is built from the shared __INSTANCE, its position in
 * __ALL_PROPERTIES, its property id, its Java type and its name. TrailWeatherCursor reads its
 * property ids from these constants, and the getters hand the same static objects to the library.
 */
package com.obdaren.JeepBOH.data.models;

import io.objectbox.EntityInfo;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

import java.util.List;

public final class TrailWeather_ implements EntityInfo<TrailWeather> {

    public static final String __DB_NAME = "TrailWeather";
    public static final int __ENTITY_ID = 3;
    public static final String __ENTITY_NAME = "TrailWeather";
    public static final Class<TrailWeather> __ENTITY_CLASS = TrailWeather.class;
    public static final CursorFactory<TrailWeather> __CURSOR_FACTORY = new TrailWeatherCursor.Factory();
    /**
     * Must stay above the Property fields, because static fields initialise in text order; if it
     * were moved below them, each Property would receive a null entity info.
     */
    public static final TrailWeather_ __INSTANCE = new TrailWeather_();

    /**
     * The true argument marks this as the id property; its value is the key that the cursor's
     * completing collect call receives.
     */
    public static final io.objectbox.Property<TrailWeather> id =
            new io.objectbox.Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    /**
     * Stored as a long here, while Trail_ declares its trailId as int.
     */
    public static final io.objectbox.Property<TrailWeather> trailId =
            new io.objectbox.Property<>(__INSTANCE, 1, 2, long.class, "trailId");

    public static final io.objectbox.Property<TrailWeather> location =
            new io.objectbox.Property<>(__INSTANCE, 2, 3, String.class, "location");

    /**
     * latitude, longitude and forecastTemp are the three doubles, which is why the cursor needs
     * three collect313311 calls.
     */
    public static final io.objectbox.Property<TrailWeather> latitude =
            new io.objectbox.Property<>(__INSTANCE, 3, 4, double.class, "latitude");

    public static final io.objectbox.Property<TrailWeather> longitude =
            new io.objectbox.Property<>(__INSTANCE, 4, 5, double.class, "longitude");

    public static final io.objectbox.Property<TrailWeather> forecastIcon =
            new io.objectbox.Property<>(__INSTANCE, 5, 6, String.class, "forecastIcon");

    public static final io.objectbox.Property<TrailWeather> forecastTemp =
            new io.objectbox.Property<>(__INSTANCE, 6, 7, double.class, "forecastTemp");

    /**
     * The five sunset, sunrise and update-time properties are longs, and together with trailId
     * they make six long columns.
     */
    public static final io.objectbox.Property<TrailWeather> forecastSunset =
            new io.objectbox.Property<>(__INSTANCE, 7, 8, long.class, "forecastSunset");

    public static final io.objectbox.Property<TrailWeather> forecastTmrSunset =
            new io.objectbox.Property<>(__INSTANCE, 8, 9, long.class, "forecastTmrSunset");

    public static final io.objectbox.Property<TrailWeather> forecastSunrise =
            new io.objectbox.Property<>(__INSTANCE, 9, 10, long.class, "forecastSunrise");

    public static final io.objectbox.Property<TrailWeather> forecastTmrSunrise =
            new io.objectbox.Property<>(__INSTANCE, 10, 11, long.class, "forecastTmrSunrise");

    public static final io.objectbox.Property<TrailWeather> forecastUpdateTime =
            new io.objectbox.Property<>(__INSTANCE, 11, 12, long.class, "forecastUpdateTime");

    /**
     * created and modified are kept as String, not as a date type, and like location and
     * forecastIcon they are skipped by put when null.
     */
    public static final io.objectbox.Property<TrailWeather> created =
            new io.objectbox.Property<>(__INSTANCE, 12, 13, String.class, "created");

    public static final io.objectbox.Property<TrailWeather> modified =
            new io.objectbox.Property<>(__INSTANCE, 13, 14, String.class, "modified");

    /**
     * Order follows each property's first constructor number, 0 through 13.
     */
    @SuppressWarnings("unchecked")
    public static final io.objectbox.Property<TrailWeather>[] __ALL_PROPERTIES = new io.objectbox.Property[]{
            id,
            trailId,
            location,
            latitude,
            longitude,
            forecastIcon,
            forecastTemp,
            forecastSunset,
            forecastTmrSunset,
            forecastSunrise,
            forecastTmrSunrise,
            forecastUpdateTime,
            created,
            modified
    };

    public static final io.objectbox.Property<TrailWeather> __ID_PROPERTY = id;

    /**
     * Links each TrailWeather to a list of ForecastHourly through getForecastHourly; the cursor
     * saves that list after each put, and the final argument identifies the relation (1 here).
     */
    public final static io.objectbox.relation.RelationInfo<TrailWeather, ForecastHourly> forecastHourly =
            new io.objectbox.relation.RelationInfo<>(__INSTANCE, ForecastHourly_.__INSTANCE,
                    new io.objectbox.internal.ToManyGetter<TrailWeather, ForecastHourly>() {
                        @Override
                        public List<ForecastHourly> getToMany(TrailWeather entity) {
                            return entity.getForecastHourly();
                        }
                    }, 1);

    static final TrailWeatherIdGetter __ID_GETTER = new TrailWeatherIdGetter();

    @Override
    public String getEntityName() {
        return "TrailWeather";
    }

    @Override
    public Class<TrailWeather> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return "TrailWeather";
    }

    /**
     * Returns a literal that must match __ENTITY_ID; getEntityName and getDbName likewise repeat
     * their constants.
     */
    @Override
    public int getEntityId() {
        return 3;
    }

    @Override
    public io.objectbox.Property<TrailWeather>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public io.objectbox.Property<TrailWeather> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<TrailWeather> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<TrailWeather> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    /**
     * Reads the id straight from the entity; TrailWeatherCursor.getId delegates here.
     */
    static final class TrailWeatherIdGetter implements IdGetter<TrailWeather> {
        @Override
        public long getId(TrailWeather object) {
            return object.getId();
        }
    }

}
