/*
 * Describes the ForecastHourly entity to ObjectBox: its names, entity id 5, and six properties
 * with their ordinals and ids. It also supplies the id getter and the cursor factory. The store
 * reads all of this through the EntityInfo getters, which only return the static fields.
 * ForecastHourlyCursor tags each value it writes with the ids defined here, so an id changed here
 * changes what the cursor writes.
 */
package com.obdaren.JeepBOH.data.models;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * ObjectBox generated properties to be used in queries.
 */
public final class ForecastHourly_ implements EntityInfo<ForecastHourly> {

    public static final String __DB_NAME = "ForecastHourly";
    public static final int __ENTITY_ID = 5;
    public static final String __ENTITY_NAME = "ForecastHourly";
    public static final Class<ForecastHourly> __ENTITY_CLASS = ForecastHourly.class;
    public static final CursorFactory<ForecastHourly> __CURSOR_FACTORY = new ForecastHourlyCursor.Factory();
    static final ForecastHourlyIdGetter __ID_GETTER = new ForecastHourlyIdGetter();
    /**
     * Must precede the Property fields, each of which passes __INSTANCE to its constructor and
     * would otherwise get null.
     */
    public final static ForecastHourly_ __INSTANCE = new ForecastHourly_();

    public static final Property<ForecastHourly> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    public static final Property<ForecastHourly> icon = new Property<>(__INSTANCE, 1, 2, String.class, "icon");
    /**
     * The boxed Double and Long types let precipProbability and time be null, and
     * ForecastHourlyCursor then skips them on write. Ordinals and ids differ here; for example,
     * precipProbability is ordinal 2 with id 7.
     */
    public static final Property<ForecastHourly> precipProbability = new Property<>(__INSTANCE, 2, 7, Double.class, "precipProbability");
    public static final Property<ForecastHourly> time = new Property<>(__INSTANCE, 3, 8, Long.class, "time");
    public static final Property<ForecastHourly> temperature = new Property<>(__INSTANCE, 4, 5, String.class, "temperature");
    public static final Property<ForecastHourly> trailDBId = new Property<>(__INSTANCE, 5, 6, long.class, "trailDBId");

    /**
     * Listed in ordinal order, 0 through 5.
     */
    public static final Property<ForecastHourly>[] __ALL_PROPERTIES = new Property[]{
            id,
            icon,
            precipProbability,
            time,
            temperature,
            trailDBId
    };
    public static final Property<ForecastHourly> __ID_PROPERTY = id;

    @SuppressWarnings("unchecked")
    @Override
    public Property<ForecastHourly>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<ForecastHourly> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<ForecastHourly> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<ForecastHourly> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<ForecastHourly> getEntityClass() {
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
     * Returns the id field, which ForecastHourlyCursor.put fills after each write.
     */
    static final class ForecastHourlyIdGetter implements IdGetter<ForecastHourly> {
        @Override
        public long getId(ForecastHourly object) {
            return object.getId();
        }
    }

}
