/*
 * Registers the VehicleModCategory entity with ObjectBox as static metadata: names, class, entity
 * id 19, four Property handles with id as the key, an IdGetter and the cursor factory. Each
 * EntityInfo method returns one of those fields. VehicleModCategoryCursor takes the property ids
 * it writes with from the handles set in the static block.
 */
package com.obdaren.JeepBOH.data.models;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class VehicleModCategory_ implements EntityInfo<VehicleModCategory> {

    public static final Property<VehicleModCategory> id;
    public static final Property<VehicleModCategory> modificationCategoryId;
    public static final Property<VehicleModCategory> name;
    public static final Property<VehicleModCategory> isLimitedToOne;
    public static final Property<VehicleModCategory>[] __ALL_PROPERTIES;
    public static final Property<VehicleModCategory> __ID_PROPERTY;
    public static final String __ENTITY_NAME = "VehicleModCategory";
    public static final String __DB_NAME = "VehicleModCategory";
    public static final Class<VehicleModCategory> __ENTITY_CLASS = VehicleModCategory.class;
    public static final int __ENTITY_ID = 19;
    public static final CursorFactory<VehicleModCategory> __CURSOR_FACTORY = new VehicleModCategoryCursor.Factory();

    static final VehicleModCategoryIdGetter __ID_GETTER = new VehicleModCategoryIdGetter();

    /**
     * This must stay above the static block, because static initializers run top to bottom and
     * each Property below receives this instance.
     */
    public static final VehicleModCategory_ __INSTANCE = new VehicleModCategory_();

    static {
        // Ordinals 0 to 3 and property ids 1 to 4 run in step, so each slot id the cursor uses is
        // the ordinal plus one. The true flag marks id as the key.
        id = new Property<VehicleModCategory>(__INSTANCE, 0, 1, long.class, "id", true, "id");
        modificationCategoryId = new Property<VehicleModCategory>(__INSTANCE, 1, 2, int.class, "modificationCategoryId");
        name = new Property<VehicleModCategory>(__INSTANCE, 2, 3, String.class, "name");
        isLimitedToOne = new Property<VehicleModCategory>(__INSTANCE, 3, 4, boolean.class, "isLimitedToOne");
        __ALL_PROPERTIES = new Property[]{id, modificationCategoryId, name, isLimitedToOne};
        __ID_PROPERTY = id;
    }

    public String getEntityName() {
        return __ENTITY_NAME;
    }

    public Class<VehicleModCategory> getEntityClass() {
        return __ENTITY_CLASS;
    }

    public String getDbName() {
        return __DB_NAME;
    }

    /**
     * Hands out the shared static array itself, so a caller that writes into it changes it for
     * everyone.
     */
    public Property<VehicleModCategory>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    public Property<VehicleModCategory> getIdProperty() {
        return __ID_PROPERTY;
    }

    public IdGetter<VehicleModCategory> getIdGetter() {
        return __ID_GETTER;
    }

    public CursorFactory<VehicleModCategory> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    public int getEntityId() {
        return __ENTITY_ID;
    }

    static final class VehicleModCategoryIdGetter implements IdGetter<VehicleModCategory> {
        public long getId(VehicleModCategory object) {
            return object.getId();
        }
    }

}
