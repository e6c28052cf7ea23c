/*
 * Describes the ObjectBox schema of ProgressEntity: its entity id, its three properties (the long
 * id key plus the int earned and goal fields) and the helpers ObjectBox uses to read ids and open
 * cursors. The static fields build this metadata once, each getter hands one of those shared
 * objects to the library, and ProgressEntityCursor.Factory supplies the cursors used for writes.
 */
package com.obdaren.JeepBOH.data.persistentStore.entities;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class ProgressEntity_ implements EntityInfo<ProgressEntity> {

    public static final Class<ProgressEntity> __ENTITY_CLASS = ProgressEntity.class;
    public static final CursorFactory<ProgressEntity> __CURSOR_FACTORY = new ProgressEntityCursor.Factory();
    static final ProgressEntityIdGetter __ID_GETTER = new ProgressEntityIdGetter();
    /**
     * Must be created before the Property fields below, because each of them passes this instance
     * to its constructor; declared lower, it would still be null at that point.
     */
    public static final ProgressEntity_ __INSTANCE = new ProgressEntity_();
    /**
     * The arguments are the owning entity, the position in __ALL_PROPERTIES, the model property
     * id, the Java type and the name; for the key they add a true flag and its stored name.
     */
    public static final Property<ProgressEntity> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    public static final Property<ProgressEntity> earned = new Property<>(__INSTANCE, 1, 2, int.class, "earned");
    public static final Property<ProgressEntity> goal = new Property<>(__INSTANCE, 2, 3, int.class, "goal");

    public static final Property<ProgressEntity>[] __ALL_PROPERTIES = new Property[]{id, earned, goal};
    public static final Property<ProgressEntity> __ID_PROPERTY = id;
    public static final String __DB_NAME = "ProgressEntity";
    public static final String __ENTITY_NAME = "ProgressEntity";
    public static final int __ENTITY_ID = 33;

    public String getEntityName() {
        return "ProgressEntity";
    }

    public Class<ProgressEntity> getEntityClass() {
        return ProgressEntity.class;
    }

    public String getDbName() {
        return "ProgressEntity";
    }

    public Property<ProgressEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    public Property<ProgressEntity> getIdProperty() {
        return __ID_PROPERTY;
    }

    public IdGetter<ProgressEntity> getIdGetter() {
        return __ID_GETTER;
    }

    public CursorFactory<ProgressEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    /**
     * Returns the same number as __ENTITY_ID, so the two must change together.
     */
    public int getEntityId() {
        return 33;
    }

    static final class ProgressEntityIdGetter implements IdGetter<ProgressEntity> {

        public long getId(ProgressEntity object) {
            return object.getId();
        }
    }
}
