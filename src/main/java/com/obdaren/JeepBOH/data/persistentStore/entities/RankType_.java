/*
 * Describes the ObjectBox schema of RankType, entity id 11: a long id key, the int fields rankID
 * and milestone, and a String title. Their model ids, 1 to 4, are what RankTypeCursor sends with
 * each value. The static fields are built once in declaration order, and each getter returns one
 * of them to the library.
 */
package com.obdaren.JeepBOH.data.persistentStore.entities;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class RankType_ implements EntityInfo<RankType> {

    public static final Class<RankType> __ENTITY_CLASS = RankType.class;
    public static final CursorFactory<RankType> __CURSOR_FACTORY = new RankTypeCursor.Factory();
    static final RankTypeIdGetter __ID_GETTER = new RankTypeIdGetter();
    /**
     * Created before the properties, each of which takes this instance as its owner.
     */
    public static final RankType_ __INSTANCE = new RankType_();
    public static final Property<RankType> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    public static final Property<RankType> rankID = new Property<>(__INSTANCE, 1, 2, int.class, "rankID");
    public static final Property<RankType> milestone = new Property<>(__INSTANCE, 2, 3, int.class, "milestone");
    public static final Property<RankType> title = new Property<>(__INSTANCE, 3, 4, String.class, "title");

    /**
     * Each property's position in this array equals its second constructor argument: id 0, rankID
     * 1, milestone 2, title 3.
     */
    public static final Property<RankType>[] __ALL_PROPERTIES = new Property[]{id, rankID, milestone, title};
    public static final Property<RankType> __ID_PROPERTY = id;
    public static final String __DB_NAME = "RankType";
    public static final String __ENTITY_NAME = "RankType";
    public static final int __ENTITY_ID = 11;

    public String getEntityName() {
        return "RankType";
    }

    public Class<RankType> getEntityClass() {
        return RankType.class;
    }

    public String getDbName() {
        return "RankType";
    }

    public Property<RankType>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    public Property<RankType> getIdProperty() {
        return __ID_PROPERTY;
    }

    public IdGetter<RankType> getIdGetter() {
        return __ID_GETTER;
    }

    public CursorFactory<RankType> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    /**
     * Same value as __ENTITY_ID; keep the two in step.
     */
    public int getEntityId() {
        return 11;
    }

    static final class RankTypeIdGetter implements IdGetter<RankType> {

        public long getId(RankType object) {
            return object.getId();
        }
    }
}
