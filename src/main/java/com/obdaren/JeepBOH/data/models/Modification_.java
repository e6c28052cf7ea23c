/*
 * Describes the Modification entity to the ObjectBox store: its names, model id, five persisted
 * properties with id as the key, the getter that reads that key, and the ModificationCursor
 * factory used for writes. ModificationCursor caches the property ids defined here. Any change to
 * a property's id or type has to agree with how its put fills the native slots.
 */
package com.obdaren.JeepBOH.data.models;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class Modification_ implements EntityInfo<Modification> {

    public static final String __DB_NAME = "Modification";

    public static final int __ENTITY_ID = 18;

    public static final String __ENTITY_NAME = "Modification";

    public static final Class<Modification> __ENTITY_CLASS = Modification.class;

    public static final CursorFactory<Modification> __CURSOR_FACTORY = new ModificationCursor.Factory();

    static final ModificationIdGetter __ID_GETTER = new ModificationIdGetter();

    /**
     * Has to be set before the Property fields, which all pass it to their constructors; static
     * fields initialize in order, so it would still be null if moved below them.
     */
    public static final Modification_ __INSTANCE = new Modification_();

    public static final Property<Modification> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public static final Property<Modification> modificationId = new Property<>(__INSTANCE, 1, 2, int.class, "modificationId");

    /**
     * Declared as Integer, unlike modificationId, so it may be null; ModificationCursor then omits
     * it from the write by passing field id 0.
     */
    public static final Property<Modification> modificationCategoryId = new Property<>(__INSTANCE, 2, 3, Integer.class, "modificationCategoryId");

    public static final Property<Modification> name = new Property<>(__INSTANCE, 3, 4, String.class, "name");

    /**
     * Also an Integer, so a null order is skipped on write the same way.
     */
    public static final Property<Modification> order = new Property<>(__INSTANCE, 4, 5, Integer.class, "order");

    /**
     * Listed in the same order as each property's position argument, 0 to 4.
     */
    public static final Property<Modification>[] __ALL_PROPERTIES = new Property[] {
            id,
            modificationId,
            modificationCategoryId,
            name,
            order
    };

    public static final Property<Modification> __ID_PROPERTY = id;

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Class<Modification> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property<Modification>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<Modification> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<Modification> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<Modification> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    static final class ModificationIdGetter implements IdGetter<Modification> {
        @Override
        public long getId(Modification object) {
            // Reads the same id field that ModificationCursor.put sets after each write.
            return object.getId();
        }
    }
}
