/*
 * Describes the TrailSetTrailsEntity type to ObjectBox: its eight properties with their IDs, which
 * property is the ID, the to-one link to MapDestinationEntity, its names and entity ID, and how to
 * get an ID and a cursor. The store reads these through the EntityInfo methods, each of which
 * returns a static field. TrailSetTrailsEntityCursor reads the property IDs and the ID getter
 * directly. The static fields refer to each other and are initialized in declaration order, so
 * their order matters.
 */
package com.obdaren.JeepBOH.data.persistentStore.entities;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.internal.ToOneGetter;
import io.objectbox.relation.RelationInfo;
import io.objectbox.relation.ToOne;

/**
 * ObjectBox meta model for {@link TrailSetTrailsEntity}: its properties, relations, ID getter and cursor factory.
 */
public final class TrailSetTrailsEntity_ implements EntityInfo<TrailSetTrailsEntity> {

    public final static Class<TrailSetTrailsEntity> __ENTITY_CLASS = TrailSetTrailsEntity.class;
    public final static CursorFactory<TrailSetTrailsEntity> __CURSOR_FACTORY = new TrailSetTrailsEntityCursor.Factory();
    @Internal
    final static TrailSetTrailsEntityIdGetter __ID_GETTER = new TrailSetTrailsEntityIdGetter();
    /**
     * Must be created before the Property fields below, since each passes __INSTANCE to its
     * constructor; declared after them, they would receive null.
     */
    public final static TrailSetTrailsEntity_ __INSTANCE = new TrailSetTrailsEntity_();

    /**
     * The second argument counts up from 0 in the same order as __ALL_PROPERTIES, and the third is
     * the property ID the cursor reads through .id. idEntity is the property returned as
     * __ID_PROPERTY.
     */
    public final static Property<TrailSetTrailsEntity> idEntity = new Property<>(__INSTANCE, 0, 1, long.class, "idEntity", true, "idEntity");

    public final static Property<TrailSetTrailsEntity> latitude = new Property<>(__INSTANCE, 1, 2, double.class, "latitude");

    public final static Property<TrailSetTrailsEntity> longitude = new Property<>(__INSTANCE, 2, 3, double.class, "longitude");

    public final static Property<TrailSetTrailsEntity> title = new Property<>(__INSTANCE, 3, 4, String.class, "title");

    public final static Property<TrailSetTrailsEntity> trailId = new Property<>(__INSTANCE, 4, 5, int.class, "trailId");

    public final static Property<TrailSetTrailsEntity> type = new Property<>(__INSTANCE, 5, 6, String.class, "type");

    public final static Property<TrailSetTrailsEntity> uniqueId = new Property<>(__INSTANCE, 6, 7, String.class, "uniqueId");

    /**
     * Holds the ID of the linked MapDestinationEntity. The cursor fills it from the ToOne's target
     * ID, and the mapDestination relation below uses it as its key.
     */
    public final static Property<TrailSetTrailsEntity> mapDestinationId = new Property<>(__INSTANCE, 7, 8, long.class, "mapDestinationId", true);

    /**
     * Must stay after the properties it lists, or static initialization would leave nulls in the
     * array.
     */
    @SuppressWarnings("unchecked")
    public final static Property<TrailSetTrailsEntity>[] __ALL_PROPERTIES = new Property[]{
            idEntity,
            latitude,
            longitude,
            title,
            trailId,
            type,
            uniqueId,
            mapDestinationId
    };
    public final static Property<TrailSetTrailsEntity> __ID_PROPERTY = idEntity;
    /**
     * Ties each entity to a MapDestinationEntity through mapDestinationId. The getter gives the
     * library access to the entity's ToOne field, so it can resolve and update the link.
     */
    public static final RelationInfo<TrailSetTrailsEntity, MapDestinationEntity> mapDestination =
            new RelationInfo<>(__INSTANCE, MapDestinationEntity_.__INSTANCE, mapDestinationId,
                    new ToOneGetter<TrailSetTrailsEntity, MapDestinationEntity>() {
                        @Override
                        public ToOne<MapDestinationEntity> getToOne(TrailSetTrailsEntity entity) {
                            return entity.mapDestination;
                        }
                    });

    public final static String __DB_NAME = "TrailSetTrailsEntity";
    public final static String __ENTITY_NAME = "TrailSetTrailsEntity";
    /**
     * Returned by getEntityId as this type's ID in the store's model.
     */
    public final static int __ENTITY_ID = 37;

    @Override
    public Property<TrailSetTrailsEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<TrailSetTrailsEntity> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<TrailSetTrailsEntity> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public IdGetter<TrailSetTrailsEntity> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<TrailSetTrailsEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    /**
     * Shared by getIdGetter and the cursor's getId; it reads the ID through getIdEntity.
     */
    @Internal
    static final class TrailSetTrailsEntityIdGetter implements IdGetter<TrailSetTrailsEntity> {
        @Override
        public long getId(TrailSetTrailsEntity object) {
            return object.getIdEntity();
        }
    }

}
