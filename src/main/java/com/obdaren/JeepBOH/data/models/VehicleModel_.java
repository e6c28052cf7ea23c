/*
 * Supplies ObjectBox with the VehicleModel entity's metadata as static fields: names, class,
 * entity id 20, three Property handles, the IdGetter and the cursor factory. The EntityInfo
 * methods return these fields. VehicleModelCursor takes the ids it writes with from the handles
 * made in the static block.
 */
package com.obdaren.JeepBOH.data.models;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class VehicleModel_ implements EntityInfo<VehicleModel> {

    public static final Property<VehicleModel> id;
    public static final Property<VehicleModel> vehicleModelId;
    public static final Property<VehicleModel> name;
    public static final Property<VehicleModel>[] __ALL_PROPERTIES;
    public static final Property<VehicleModel> __ID_PROPERTY;
    public static final String __DB_NAME = "VehicleModel";
    public static final int __ENTITY_ID = 20;

    public static final String __ENTITY_NAME = "VehicleModel";
    public static final Class<VehicleModel> __ENTITY_CLASS = VehicleModel.class;
    public static final CursorFactory<VehicleModel> __CURSOR_FACTORY = new VehicleModelCursor.Factory();

    static final VehicleModelIdGetter __ID_GETTER = new VehicleModelIdGetter();

    /**
     * This must precede the static block. Initializers run in text order, and each Property below
     * is given this instance, which would still be null if declared later.
     */
    public static final VehicleModel_ __INSTANCE = new VehicleModel_();

    static {
        // The arguments are ordinal, property id, type and name. Ordinals 0 to 2 map to property
        // ids 1 to 3, and the cursor writes by the property id.
        id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
        vehicleModelId = new Property<>(__INSTANCE, 1, 2, int.class, "vehicleModelId");
        name = new Property<>(__INSTANCE, 2, 3, String.class, "name");
        __ALL_PROPERTIES = new Property[]{id, vehicleModelId, name};
        __ID_PROPERTY = id;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Class<VehicleModel> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    /**
     * Returns the shared static array, not a copy, so changes made to it reach every caller.
     */
    @Override
    public Property<VehicleModel>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<VehicleModel> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<VehicleModel> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<VehicleModel> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    static final class VehicleModelIdGetter implements IdGetter<VehicleModel> {
        public long getId(VehicleModel object) {
            return object.getId();
        }
    }

}
