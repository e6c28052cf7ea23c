/*
 * Lists the ObjectBox schema of SetDetailEntity, entity id 34: a long id key, a boolean
 * isCompleted, an int trailId, a String trailName and a long awardId. SetDetailEntityCursor tags
 * each value it writes with the model ids defined here, and the getters expose the shared static
 * metadata to the library. Field order matters: the instance must exist before the properties, and
 * the properties before the array.
 */
package com.obdaren.JeepBOH.data.persistentStore.entities;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class SetDetailEntity_ implements EntityInfo<SetDetailEntity> {

    public static final Class<SetDetailEntity> __ENTITY_CLASS = SetDetailEntity.class;
    public static final CursorFactory<SetDetailEntity> __CURSOR_FACTORY = new SetDetailEntityCursor.Factory();
    static final SetDetailEntityIdGetter __ID_GETTER = new SetDetailEntityIdGetter();
    public static final SetDetailEntity_ __INSTANCE = new SetDetailEntity_();
    public static final Property<SetDetailEntity> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    /**
     * The cursor stores this through a long slot, as 1 for true and 0 for false.
     */
    public static final Property<SetDetailEntity> isCompleted = new Property<>(__INSTANCE, 1, 2, boolean.class, "isCompleted");
    public static final Property<SetDetailEntity> trailId = new Property<>(__INSTANCE, 2, 3, int.class, "trailId");
    public static final Property<SetDetailEntity> trailName = new Property<>(__INSTANCE, 3, 4, String.class, "trailName");
    /**
     * Model id 5, yet the cursor sends this value in its first long slot; the store matches values
     * by id rather than by position.
     */
    public static final Property<SetDetailEntity> awardId = new Property<>(__INSTANCE, 4, 5, long.class, "awardId");

    public static final Property<SetDetailEntity>[] __ALL_PROPERTIES = new Property[]{id, isCompleted, trailId, trailName, awardId};
    public static final Property<SetDetailEntity> __ID_PROPERTY = id;
    public static final String __DB_NAME = "SetDetailEntity";
    public static final String __ENTITY_NAME = "SetDetailEntity";
    public static final int __ENTITY_ID = 34;

    public String getEntityName() {
        return "SetDetailEntity";
    }

    public Class<SetDetailEntity> getEntityClass() {
        return SetDetailEntity.class;
    }

    public String getDbName() {
        return "SetDetailEntity";
    }

    public Property<SetDetailEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    public Property<SetDetailEntity> getIdProperty() {
        return __ID_PROPERTY;
    }

    public IdGetter<SetDetailEntity> getIdGetter() {
        return __ID_GETTER;
    }

    public CursorFactory<SetDetailEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    public int getEntityId() {
        return 34;
    }

    /**
     * Reads the key through getId, the same accessor the cursor calls when it puts an object.
     */
    static final class SetDetailEntityIdGetter implements IdGetter<SetDetailEntity> {

        public long getId(SetDetailEntity object) {
            return object.getId();
        }
    }
}
