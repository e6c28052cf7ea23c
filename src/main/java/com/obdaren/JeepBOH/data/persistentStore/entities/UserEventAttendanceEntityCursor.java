/*
 * Writes UserEventAttendanceEntity objects to ObjectBox. put sends userId and the attendance flag
 * in one native call, then copies the returned ID into the entity. The store creates this cursor
 * through the Factory held by UserEventAttendanceEntity_. No relations or store attachment are
 * handled here.
 */
package com.obdaren.JeepBOH.data.persistentStore.entities;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

/**
 * ObjectBox cursor that writes {@link UserEventAttendanceEntity} objects to the database.
 */
@SuppressWarnings("unused,deprecation")
public final class UserEventAttendanceEntityCursor extends Cursor<UserEventAttendanceEntity> {
    private final static UserEventAttendanceEntity_.UserEventAttendanceEntityIdGetter ID_GETTER = UserEventAttendanceEntity_.__ID_GETTER;

    private final static int __ID_userId = UserEventAttendanceEntity_.userId.id;
    private final static int __ID_isAttending = UserEventAttendanceEntity_.isAttending.id;

    public UserEventAttendanceEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, UserEventAttendanceEntity_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(UserEventAttendanceEntity entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public long put(UserEventAttendanceEntity entity) {
        // Both flags together make this one call a complete put. The boolean travels as a number,
        // so isAttending true is sent as 1 and false as 0. The current ID goes in and the stored
        // row's ID comes out.
        long __assignedId = collect004000(cursor, entity.getId(), PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
                __ID_userId, entity.getUserId(), __ID_isAttending, entity.isAttending() ? 1 : 0, 0, 0, 0, 0);
        // Writing the ID back makes a later put of the same object update this row.
        entity.setId(__assignedId);
        return __assignedId;
    }

    @Internal
    static final class Factory implements CursorFactory<UserEventAttendanceEntity> {
        @Override
        public Cursor<UserEventAttendanceEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new UserEventAttendanceEntityCursor(tx, cursor, boxStore);
        }
    }
}
