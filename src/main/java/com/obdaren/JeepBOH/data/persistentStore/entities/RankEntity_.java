/*
 * Holds the ObjectBox schema for RankEntity, entity id 40. Its key is the long idEntity rather
 * than a field named id, and it is followed by the int fields badgesRequired, milestone and rankID
 * and the String title. RankEntityCursor reads the property ids from here for its writes, and the
 * getters return the shared static objects to the library.
 */
package com.obdaren.JeepBOH.data.persistentStore.entities;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class RankEntity_ implements EntityInfo<RankEntity> {

    public static final Class<RankEntity> __ENTITY_CLASS = RankEntity.class;
    public static final CursorFactory<RankEntity> __CURSOR_FACTORY = new RankEntityCursor.Factory();
    static final RankEntityIdGetter __ID_GETTER = new RankEntityIdGetter();
    public static final RankEntity_ __INSTANCE = new RankEntity_();
    /**
     * Because the key is idEntity, both the id getter and the cursor must read getIdEntity. The
     * third argument of each property is the model id that RankEntityCursor passes to the store.
     */
    public static final Property<RankEntity> idEntity = new Property<>(__INSTANCE, 0, 1, long.class, "idEntity", true, "idEntity");
    public static final Property<RankEntity> badgesRequired = new Property<>(__INSTANCE, 1, 2, int.class, "badgesRequired");
    public static final Property<RankEntity> milestone = new Property<>(__INSTANCE, 2, 3, int.class, "milestone");
    public static final Property<RankEntity> rankID = new Property<>(__INSTANCE, 3, 4, int.class, "rankID");
    public static final Property<RankEntity> title = new Property<>(__INSTANCE, 4, 5, String.class, "title");

    /**
     * Declared after the property fields so that none of its elements is null; its order matches
     * each property's second constructor argument.
     */
    public static final Property<RankEntity>[] __ALL_PROPERTIES = new Property[]{idEntity, badgesRequired, milestone, rankID, title};
    public static final Property<RankEntity> __ID_PROPERTY = idEntity;
    public static final String __DB_NAME = "RankEntity";
    public static final String __ENTITY_NAME = "RankEntity";
    public static final int __ENTITY_ID = 40;

    public String getEntityName() {
        return "RankEntity";
    }

    public Class<RankEntity> getEntityClass() {
        return RankEntity.class;
    }

    public String getDbName() {
        return "RankEntity";
    }

    public Property<RankEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    public Property<RankEntity> getIdProperty() {
        return __ID_PROPERTY;
    }

    public IdGetter<RankEntity> getIdGetter() {
        return __ID_GETTER;
    }

    public CursorFactory<RankEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    public int getEntityId() {
        return 40;
    }

    /**
     * Supplies the key ObjectBox uses to tell a new object (id 0) from one already stored.
     */
    static final class RankEntityIdGetter implements IdGetter<RankEntity> {

        public long getId(RankEntity object) {
            return object.getIdEntity();
        }
    }
}
