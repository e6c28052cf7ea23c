/*
 * Writes Badge objects into an ObjectBox store in three collect calls that run in order. The first
 * opens the record with four strings, the second adds four numbers, and the third adds three more
 * values, writes the record and returns its id. Null strings and the nullable Integer and Boolean
 * fields become slot id 0, which the store skips. The ids come from Badge_, and the nested Factory
 * is how the store obtains this cursor.
 */
package com.obdaren.JeepBOH.data.persistentStore.entities;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor class for {@link Badge}. Used for object copying, usually done within an active transaction.
 * <p>
 * Never call constructor of this class yourself, instead use {@link Badge_#__CURSOR_FACTORY} instead.
 */
public final class BadgeCursor extends Cursor<Badge> {
    // Shortcut for easy access
    private static final Badge_.BadgeIdGetter ID_GETTER = Badge_.__ID_GETTER;

    /**
     * Store property ids are read once from Badge_ and reused for every put.
     */
    private static final int __ID_trailId = Badge_.trailId.id;
    private static final int __ID_eventId = Badge_.eventId.id;
    private static final int __ID_badgeImageUrl = Badge_.badgeImageUrl.id;
    private static final int __ID_badgeIconUrl = Badge_.badgeIconUrl.id;
    private static final int __ID_hardBadgeRequested = Badge_.hardBadgeRequested.id;
    private static final int __ID_badgeSubmissionStatus = Badge_.badgeSubmissionStatus.id;
    private static final int __ID_checkins = Badge_.checkins.id;
    private static final int __ID_requestedDate = Badge_.requestedDate.id;
    private static final int __ID_earnedDate = Badge_.earnedDate.id;
    private static final int __ID_ev = Badge_.ev.id;
    private static final int __ID_userId = Badge_.userId.id;

    public BadgeCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, Badge_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(Badge entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(Badge entity) {
        String badgeImageUrl = entity.getBadgeImageUrl();
        int __id3 = badgeImageUrl != null ? __ID_badgeImageUrl : 0;
        String badgeIconUrl = entity.getBadgeIconUrl();
        int __id4 = badgeIconUrl != null ? __ID_badgeIconUrl : 0;
        String requestedDate = entity.getRequestedDate();
        int __id5 = requestedDate != null ? __ID_requestedDate : 0;
        String earnedDate = entity.getEarnedDate();
        int __id6 = earnedDate != null ? __ID_earnedDate : 0;
        // The first call uses flag 1 and key 0 and opens the record with the four string fields.
        Cursor.collect400000(cursor, 0, 1,
                __id3, badgeImageUrl, __id4, badgeIconUrl, __id5, requestedDate, __id6, earnedDate);
        // trailId and eventId are nullable Integers. When one is null, its slot id is 0 and a
        // plain 0 is passed, so null is never unboxed.
        Integer trailId = entity.getTrailId();
        int __id10 = trailId != null ? __ID_trailId : 0;
        Integer eventId = entity.getEventId();
        int __id11 = eventId != null ? __ID_eventId : 0;
        // The middle call uses flag 0 and adds userId, trailId, eventId and badgeSubmissionStatus.
        Cursor.collect004000(cursor, 0, 0,
                __ID_userId, entity.getUserId(), __id10, __id10 != 0 ? trailId : 0, __id11, __id11 != 0 ? eventId : 0, __ID_badgeSubmissionStatus, entity.getBadgeSubmissionStatus());
        Boolean ev = entity.getEv();
        // Because && short-circuits, a null ev is never unboxed. For example, null gives id 0 and
        // value 0, false gives __ID_ev and 0, and true gives __ID_ev and 1.
        int __id17 = ev != null ? __ID_ev : 0;
        // The final call uses flag 2 and the entity id as key. It adds checkins and
        // hardBadgeRequested as 1 or 0, writes the record and returns the id.
        long __assignedId = Cursor.collect004000(cursor, entity.getId(), 2,
                __ID_checkins, entity.getCheckins(), __ID_hardBadgeRequested, entity.getHardBadgeRequested() ? 1 : 0, __id17, __id17 != 0 && ev ? 1 : 0, 0, 0);
        // Writing the id back means that a later put of the same object updates this record
        // instead of adding a new one.
        entity.setId(__assignedId);
        return __assignedId;
    }

    /**
     * @noinspection unused
     */
    static final class Factory implements CursorFactory<Badge> {
        @Override
        public Cursor<Badge> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            // The store creates BadgeCursor instances only through this factory.
            return new BadgeCursor(tx, cursor, boxStore);
        }
    }
}
