/*
 * Describes UserDestinations to ObjectBox: the id and userId properties, a to-many relation to
 * MapDestinationEntity, its names and entity ID, the ID getter and the cursor factory. Each
 * EntityInfo method returns one of the static fields. UserDestinationsCursor reads the userId ID
 * and the ID getter directly. Static fields initialize in declaration order, so __INSTANCE comes
 * before the properties that receive it, and the array comes after the properties it holds.
 */
package com.obdaren.JeepBOH.data.persistentStore.entities;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.internal.ToManyGetter;
import io.objectbox.relation.RelationInfo;

import java.util.List;

/**
 * ObjectBox meta model for {@link UserDestinations}: its properties, relations, ID getter and cursor factory.
 */
public final class UserDestinations_ implements EntityInfo<UserDestinations> {

    public final static Class<UserDestinations> __ENTITY_CLASS = UserDestinations.class;
    public final static CursorFactory<UserDestinations> __CURSOR_FACTORY = new UserDestinationsCursor.Factory();
    @Internal
    final static UserDestinationsIdGetter __ID_GETTER = new UserDestinationsIdGetter();
    public final static UserDestinations_ __INSTANCE = new UserDestinations_();

    /**
     * Marked as the ID property through __ID_PROPERTY. The third argument is the property ID the
     * cursor reads as .id, and the second is the position in __ALL_PROPERTIES.
     */
    public final static Property<UserDestinations> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public final static Property<UserDestinations> userId = new Property<>(__INSTANCE, 1, 2, int.class, "userId");

    @SuppressWarnings("unchecked")
    public final static Property<UserDestinations>[] __ALL_PROPERTIES = new Property[]{
            id,
            userId
    };
    public final static Property<UserDestinations> __ID_PROPERTY = id;
    /**
     * The relation has no property column on UserDestinations. It names the target type, reads the
     * entity's destinations list through the getter and passes its own relation ID as the final
     * argument. The cursor applies changes to this list after each put.
     */
    public static final RelationInfo<UserDestinations, MapDestinationEntity> destinations =
            new RelationInfo<>(__INSTANCE, MapDestinationEntity_.__INSTANCE,
                    new ToManyGetter<UserDestinations, MapDestinationEntity>() {
                        @Override
                        public List<MapDestinationEntity> getToMany(UserDestinations entity) {
                            return entity.destinations;
                        }
                    }, 12);

    public final static String __DB_NAME = "UserDestinations";
    public final static String __ENTITY_NAME = "UserDestinations";
    /**
     * Returned by getEntityId as this type's ID in the store's model.
     */
    public final static int __ENTITY_ID = 44;

    @Override
    public Property<UserDestinations>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<UserDestinations> getIdProperty() {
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
    public Class<UserDestinations> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public IdGetter<UserDestinations> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<UserDestinations> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    /**
     * Shared by getIdGetter and the cursor's getId; it reads the ID through getId.
     */
    @Internal
    static final class UserDestinationsIdGetter implements IdGetter<UserDestinations> {
        @Override
        public long getId(UserDestinations object) {
            return object.getId();
        }
    }

}
