/*
 * Describes the FulfillmentStatusType entity to the ObjectBox store: its names, model id, four
 * persisted properties, which one is the key, how to read that key from an object, and the factory
 * that builds its cursor. The store reaches all of this through the EntityInfo getters below. Each
 * getter only returns a static constant, so nothing changes after the class loads.
 */
package com.obdaren.JeepBOH.data.models;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class FulfillmentStatusType_ implements EntityInfo<FulfillmentStatusType> {

    public static final String __DB_NAME = "FulfillmentStatusType";

    public static final int __ENTITY_ID = 4;

    public static final String __ENTITY_NAME = "FulfillmentStatusType";

    public static final Class<FulfillmentStatusType> __ENTITY_CLASS = FulfillmentStatusType.class;

    public static final CursorFactory<FulfillmentStatusType> __CURSOR_FACTORY = new FulfillmentStatusTypeCursor.Factory();

    static final FulfillmentStatusTypeIdGetter __ID_GETTER = new FulfillmentStatusTypeIdGetter();

    /**
     * Must be initialized before the Property fields below, since each one passes it to its
     * constructor; static fields initialize top to bottom, so moving this after them would hand
     * them null.
     */
    public static final FulfillmentStatusType_ __INSTANCE = new FulfillmentStatusType_();

    /**
     * The second and third arguments are the property's position in __ALL_PROPERTIES and its model
     * id; true marks it as the key, whose value is read through FulfillmentStatusTypeIdGetter.
     */
    public static final Property<FulfillmentStatusType> objectBoxId = new Property<>(__INSTANCE, 0, 1, long.class, "objectBoxId", true, "objectBoxId");

    public static final Property<FulfillmentStatusType> fulfillmentStatusTypeId = new Property<>(__INSTANCE, 1, 2, int.class, "fulfillmentStatusTypeId");

    public static final Property<FulfillmentStatusType> name = new Property<>(__INSTANCE, 2, 3, String.class, "name");

    public static final Property<FulfillmentStatusType> description = new Property<>(__INSTANCE, 3, 4, String.class, "description");

    /**
     * Listed in the same order as each property's position argument, 0 to 3, and declared after
     * them so no entry is still null.
     */
    public static final Property<FulfillmentStatusType>[] __ALL_PROPERTIES = new Property[] {
            objectBoxId,
            fulfillmentStatusTypeId,
            name,
            description
    };

    public static final Property<FulfillmentStatusType> __ID_PROPERTY = objectBoxId;

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Class<FulfillmentStatusType> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property<FulfillmentStatusType>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<FulfillmentStatusType> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<FulfillmentStatusType> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<FulfillmentStatusType> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    static final class FulfillmentStatusTypeIdGetter implements IdGetter<FulfillmentStatusType> {
        @Override
        public long getId(FulfillmentStatusType object) {
            // Reads objectBoxId, the field marked as key above, rather than a field named id.
            return object.getObjectBoxId();
        }
    }
}
