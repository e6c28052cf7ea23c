/*
 * Describes the ChargingStationResponse entity to ObjectBox: one Property per stored field, the
 * entity's name and numeric id, the id getter and the cursor factory. The cursor reads its
 * property ids from these Property objects when it writes. The EntityInfo methods hand the same
 * static objects to the library, so each accessor returns a shared instance and none builds a new
 * one.
 */
package com.obdaren.JeepBOH.data.network.models;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "ChargingStationResponse". Can be used for QueryBuilder and for referencing DB names.
 */
public final class ChargingStationResponse_ implements EntityInfo<ChargingStationResponse> {

    public static final Property<ChargingStationResponse> id;
    public static final Property<ChargingStationResponse> chargingStationId;
    public static final Property<ChargingStationResponse> name;
    public static final Property<ChargingStationResponse> latitude;
    public static final Property<ChargingStationResponse> longitude;
    public static final Property<ChargingStationResponse> level;
    public static final Property<ChargingStationResponse> power;
    public static final Property<ChargingStationResponse> distance;
    public static final Property<ChargingStationResponse> trailId;
    public static final String __DB_NAME = "ChargingStationResponse";
    /**
     * Same value that getEntityId returns.
     */
    public static final int __ENTITY_ID = 23;
    public static final String __ENTITY_NAME = "ChargingStationResponse";
    public static final Class<ChargingStationResponse> __ENTITY_CLASS = ChargingStationResponse.class;
    /**
     * The store reaches ChargingStationResponseCursor through this factory.
     */
    public static final CursorFactory<ChargingStationResponse> __CURSOR_FACTORY = new ChargingStationResponseCursor.Factory();
    /**
     * Also read by ChargingStationResponseCursor when that class loads, as its ID_GETTER.
     */
    static final ChargingStationResponseIdGetter __ID_GETTER = new ChargingStationResponseIdGetter();
    /**
     * Declared before the static block. Java runs static initializers in textual order, so
     * __INSTANCE already exists when each Property below is built with it.
     */
    public static final ChargingStationResponse_ __INSTANCE = new ChargingStationResponse_();
    public static final Property<ChargingStationResponse>[] __ALL_PROPERTIES;
    public static final Property<ChargingStationResponse> __ID_PROPERTY;

    static {
        // Only id is built with the extra true flag and a database name. The numbers given to each
        // Property feed the cursor's __ID_ constants, so renumbering one changes which slot put
        // writes.
        id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
        chargingStationId = new Property<>(__INSTANCE, 1, 2, int.class, "chargingStationId");
        name = new Property<>(__INSTANCE, 2, 3, String.class, "name");
        latitude = new Property<>(__INSTANCE, 3, 4, Double.class, "latitude");
        longitude = new Property<>(__INSTANCE, 4, 5, Double.class, "longitude");
        level = new Property<>(__INSTANCE, 5, 6, Integer.class, "level");
        power = new Property<>(__INSTANCE, 6, 7, Integer.class, "power");
        distance = new Property<>(__INSTANCE, 7, 8, Double.class, "distance");
        trailId = new Property<>(__INSTANCE, 8, 9, Integer.class, "trailId");
        // The array follows the first number given to each Property, from 0 for id through 8 for
        // trailId.
        __ALL_PROPERTIES = new Property[]{
            id,
            chargingStationId,
            name,
            latitude,
            longitude,
            level,
            power,
            distance,
            trailId
        };
        // Points at the same object as id, so getIdProperty and id compare equal by reference.
        __ID_PROPERTY = id;
    }

    @Override
    public String getEntityName() {
        // Same literal as __ENTITY_NAME and getDbName, so the entity name and the stored name are
        // equal here.
        return "ChargingStationResponse";
    }

    @Override
    public Class<ChargingStationResponse> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return "ChargingStationResponse";
    }

    @Override
    public Property<ChargingStationResponse>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<ChargingStationResponse> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<ChargingStationResponse> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<ChargingStationResponse> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        // Matches __ENTITY_ID.
        return 23;
    }

    static final class ChargingStationResponseIdGetter implements IdGetter<ChargingStationResponse> {
        @Override
        public long getId(ChargingStationResponse object) {
            // Delegates to the entity's own getter; the cursor reaches it through ID_GETTER.
            return object.getId();
        }
    }

}
