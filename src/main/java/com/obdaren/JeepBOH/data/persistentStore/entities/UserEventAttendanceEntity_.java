/*
 * Describes UserEventAttendanceEntity to ObjectBox: three properties (id, userId, isAttending),
 * with id as the ID property, plus its names, entity ID, ID getter and cursor factory. The
 * EntityInfo methods each return a static field. UserEventAttendanceEntityCursor reads the
 * property IDs and the ID getter directly. The type declares no relations, so no RelationInfo
 * appears.
 */
package com.obdaren.JeepBOH.data.persistentStore.entities;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * ObjectBox meta model for {@link UserEventAttendanceEntity}: its properties, ID getter and cursor factory.
 */
public final class UserEventAttendanceEntity_ implements EntityInfo<UserEventAttendanceEntity> {

    public final static Class<UserEventAttendanceEntity> __ENTITY_CLASS = UserEventAttendanceEntity.class;
    public final static CursorFactory<UserEventAttendanceEntity> __CURSOR_FACTORY = new UserEventAttendanceEntityCursor.Factory();
    @Internal
    final static UserEventAttendanceEntityIdGetter __ID_GETTER = new UserEventAttendanceEntityIdGetter();
    /**
     * Created before the Property fields, because each passes __INSTANCE to its constructor and
     * static fields initialize top to bottom.
     */
    public final static UserEventAttendanceEntity_ __INSTANCE = new UserEventAttendanceEntity_();

    /**
     * The second argument is the position in __ALL_PROPERTIES and the third the property ID the
     * cursor reads via .id.
     */
    public final static Property<UserEventAttendanceEntity> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public final static Property<UserEventAttendanceEntity> userId = new Property<>(__INSTANCE, 1, 2, int.class, "userId");

    /**
     * The cursor stores this as 1 for true and 0 for false.
     */
    public final static Property<UserEventAttendanceEntity> isAttending = new Property<>(__INSTANCE, 2, 3, boolean.class, "isAttending");

    @SuppressWarnings("unchecked")
    public final static Property<UserEventAttendanceEntity>[] __ALL_PROPERTIES = new Property[]{
            id,
            userId,
            isAttending
    };
    public final static Property<UserEventAttendanceEntity> __ID_PROPERTY = id;

    public final static String __DB_NAME = "UserEventAttendanceEntity";
    public final static String __ENTITY_NAME = "UserEventAttendanceEntity";
    public final static int __ENTITY_ID = 47;

    @Override
    public Property<UserEventAttendanceEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<UserEventAttendanceEntity> getIdProperty() {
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
    public Class<UserEventAttendanceEntity> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public IdGetter<UserEventAttendanceEntity> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<UserEventAttendanceEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    /**
     * Used by both getIdGetter and the cursor's getId; it reads the ID through getId.
     */
    @Internal
    static final class UserEventAttendanceEntityIdGetter implements IdGetter<UserEventAttendanceEntity> {
        @Override
        public long getId(UserEventAttendanceEntity object) {
            return object.getId();
        }
    }

}
