/*
 * Writes UserDestinations objects to the ObjectBox store. put stores the user ID in one native
 * call and writes the returned ID back. It then attaches the store and applies changes to the
 * destinations to-many list. The store creates this cursor through the Factory that
 * UserDestinations_ exposes.
 */
package com.obdaren.JeepBOH.data.persistentStore.entities;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

/**
 * ObjectBox cursor that writes {@link UserDestinations} objects and their destination relations to the database.
 */
@SuppressWarnings("unused,deprecation")
public final class UserDestinationsCursor extends Cursor<UserDestinations> {
    private final static UserDestinations_.UserDestinationsIdGetter ID_GETTER = UserDestinations_.__ID_GETTER;

    private final static int __ID_userId = UserDestinations_.userId.id;

    public UserDestinationsCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, UserDestinations_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(UserDestinations entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public long put(UserDestinations entity) {
        // With both flags set, this single call starts and completes the put, since userId is the
        // only value. The entity's current ID goes in and the stored row's ID comes back.
        long __assignedId = collect004000(cursor, entity.getId(), PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
                __ID_userId, entity.getUserId(), 0, 0, 0, 0, 0, 0);
        entity.setId(__assignedId);
        attachEntity(entity);
        // Runs only after setId, so pending changes to the destinations list can be linked to the
        // stored object's ID.
        checkApplyToManyToDb(entity.destinations, MapDestinationEntity.class);
        return __assignedId;
    }

    private void attachEntity(UserDestinations entity) {
        // Gives the entity the store reference its destinations relation can use.
        entity.__boxStore = boxStoreForEntities;
    }

    @Internal
    static final class Factory implements CursorFactory<UserDestinations> {
        @Override
        public Cursor<UserDestinations> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new UserDestinationsCursor(tx, cursor, boxStore);
        }
    }
}
