/*
 * Declares the VehicleYear entity to ObjectBox as static metadata: names, class, entity id 21,
 * three Property handles, the IdGetter and the cursor factory, each returned by the matching
 * EntityInfo method. VehicleYearCursor reads its property ids from the handles built in the static
 * block.
 */
package com.obdaren.JeepBOH.data.models;

import com.obdaren.JeepBOH.data.persistentStore.entities.IntListConverter;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

import java.util.List;

public final class VehicleYear_ implements EntityInfo<VehicleYear> {

    public static final Property<VehicleYear> id;
    public static final Property<VehicleYear> vehicleYearId;
    public static final Property<VehicleYear> vehicleModelIds;
    public static final Property<VehicleYear>[] __ALL_PROPERTIES;
    public static final Property<VehicleYear> __ID_PROPERTY;
    public static final String __ENTITY_NAME = "VehicleYear";
    public static final String __DB_NAME = "VehicleYear";
    public static final Class<VehicleYear> __ENTITY_CLASS = VehicleYear.class;
    public static final int __ENTITY_ID = 21;
    public static final CursorFactory<VehicleYear> __CURSOR_FACTORY = new VehicleYearCursor.Factory();

    static final VehicleYearIdGetter __ID_GETTER = new VehicleYearIdGetter();

    /**
     * This must stay above the static block, since initializers run in text order and each
     * Property below is passed this instance.
     */
    public static final VehicleYear_ __INSTANCE = new VehicleYear_();

    static {
        id = new Property<VehicleYear>(__INSTANCE, 0, 1, long.class, "id", true, "id");
        vehicleYearId = new Property<VehicleYear>(__INSTANCE, 1, 2, int.class, "vehicleYearId");
        // The stored type is String while the Java field is a List. The extra arguments name
        // IntListConverter and List so the converter sits between the two, and false marks this as
        // not the id.
        vehicleModelIds = new Property<VehicleYear>(__INSTANCE, 2, 3, String.class, "vehicleModelIds", false, "vehicleModelIds", IntListConverter.class, List.class);
        __ALL_PROPERTIES = new Property[]{id, vehicleYearId, vehicleModelIds};
        __ID_PROPERTY = id;
    }

    public String getEntityName() {
        return __ENTITY_NAME;
    }

    public Class<VehicleYear> getEntityClass() {
        return __ENTITY_CLASS;
    }

    public String getDbName() {
        return __DB_NAME;
    }

    /**
     * Returns the shared static array itself, so writing into it alters it for every caller.
     */
    public Property<VehicleYear>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    public Property<VehicleYear> getIdProperty() {
        return __ID_PROPERTY;
    }

    public IdGetter<VehicleYear> getIdGetter() {
        return __ID_GETTER;
    }

    public CursorFactory<VehicleYear> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    public int getEntityId() {
        return __ENTITY_ID;
    }

    static final class VehicleYearIdGetter implements IdGetter<VehicleYear> {
        public long getId(VehicleYear object) {
            return object.getId();
        }
    }

}
