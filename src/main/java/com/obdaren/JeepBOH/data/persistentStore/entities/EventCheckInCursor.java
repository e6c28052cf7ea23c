/*
 * Writes EventCheckIn objects into the ObjectBox store with one native collect call for each put,
 * using property ids taken from EventCheckIn_. EventCheckIn_ hands the nested Factory to the
 * store, which uses it to create this cursor for a transaction.
 */
package com.obdaren.JeepBOH.data.persistentStore.entities;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor implementation for "EventCheckIn".
 */
public final class EventCheckInCursor extends Cursor<EventCheckIn> {

    // Codes of properties
    private static final int __ID_userId = EventCheckIn_.userId.id;
    private static final int __ID_eventId = EventCheckIn_.eventId.id;
    private static final int __ID_cachedDate = EventCheckIn_.cachedDate.id;

    private final static EventCheckIn_.EventCheckInIdGetter ID_GETTER = EventCheckIn_.__ID_GETTER;

    public EventCheckInCursor(io.objectbox.Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, EventCheckIn_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(EventCheckIn entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public long put(EventCheckIn entity) {
        String cachedDate = entity.getCachedDate();
        // A null cachedDate gets property id 0, so its slot is skipped and the string is not
        // written.
        int __id3 = cachedDate != null ? __ID_cachedDate : 0;

        // A single call is marked both first and complete. userId and eventId, model ids 2 and 3,
        // fill two slots and the remaining slots are zero. The id it returns is newly assigned
        // when the entity's id is 0, and it is written back to the entity.
        long __assignedId = collect313311(cursor, entity.getId(), PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
                __id3, cachedDate, 0, null, 0, null, 0, null,
                __ID_userId, entity.getUserId(), __ID_eventId, entity.getEventId(), 0, 0, 0, 0,
                0, 0, 0, 0, 0, 0, 0, 0);
        entity.setId(__assignedId);

        return __assignedId;
    }

    static final class Factory implements CursorFactory<EventCheckIn> {
        @Override
        public Cursor<EventCheckIn> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new EventCheckInCursor(tx, cursor, boxStore);
        }
    }
}
