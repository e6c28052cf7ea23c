/*
 * Writes UserInfo objects to ObjectBox. put sends the two rank strings and seven numeric fields in
 * two native calls and writes the returned ID back. It then attaches the store and applies changes
 * to the favorite trails list. Property IDs and the ID getter are read from UserInfo_ once, when
 * the class loads.
 */
package com.obdaren.JeepBOH.data.persistentStore.entities;

import com.obdaren.JeepBOH.data.models.UserFavoriteTrail;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

/**
 * ObjectBox cursor that writes {@link UserInfo} objects and their favorite trails to the database.
 */
@SuppressWarnings("unused,deprecation")
public final class UserInfoCursor extends Cursor<UserInfo> {
    private final static UserInfo_.UserInfoIdGetter ID_GETTER = UserInfo_.__ID_GETTER;

    private final static int __ID_currentRank = UserInfo_.currentRank.id;
    private final static int __ID_pointsUntilNextRank = UserInfo_.pointsUntilNextRank.id;
    private final static int __ID_totalAchievementPoints = UserInfo_.totalAchievementPoints.id;
    private final static int __ID_nextRankTitle = UserInfo_.nextRankTitle.id;
    private final static int __ID_allTimeTrailCheckins = UserInfo_.allTimeTrailCheckins.id;
    private final static int __ID_totalPhotoCount = UserInfo_.totalPhotoCount.id;
    private final static int __ID_totalCommentCount = UserInfo_.totalCommentCount.id;
    private final static int __ID_totalBadgesReceived = UserInfo_.totalBadgesReceived.id;
    private final static int __ID_userId = UserInfo_.userId.id;

    public UserInfoCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, UserInfo_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(UserInfo entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public long put(UserInfo entity) {
        String currentRank = entity.getCurrentRank();
        // A null rank string is paired with ID 0 instead of its property ID, so no value is sent
        // for that column; the same holds for nextRankTitle.
        int __id1 = currentRank != null ? __ID_currentRank : 0;
        String nextRankTitle = entity.getNextRankTitle();
        int __id5 = nextRankTitle != null ? __ID_nextRankTitle : 0;

        // The first call starts the put, the second completes it and returns the ID
        collect313311(cursor, 0, 1,
                __id1, currentRank, __id5, nextRankTitle, 0, null,
                0, null, __ID_userId, entity.getUserId(), __ID_pointsUntilNextRank, entity.getPointsUntilNextRank(), __ID_totalAchievementPoints, entity.getTotalAchievementPoints(),
                __ID_allTimeTrailCheckins, entity.getAllTimeTrailCheckins(), __ID_totalPhotoCount, entity.getTotalPhotoCount(), __ID_totalCommentCount, entity.getTotalCommentCount(),
                0, 0, 0, 0);
        // The first call's three long and three int slots are used by the other six numbers, so
        // totalBadgesReceived goes in this second call. PUT_FLAG_COMPLETE alone finishes the put
        // begun above and returns the stored ID for the entity's current ID.
        long __assignedId = collect004000(cursor, entity.getId(), PUT_FLAG_COMPLETE,
                __ID_totalBadgesReceived, entity.getTotalBadgesReceived(), 0, 0, 0, 0, 0, 0);
        entity.setId(__assignedId);
        attachEntity(entity);
        // Called only after the ID is set, so pending changes to the favorite trails list can be
        // linked to this stored object.
        checkApplyToManyToDb(entity.getFavoriteTrails(), UserFavoriteTrail.class);
        return __assignedId;
    }

    private void attachEntity(UserInfo entity) {
        // Gives the entity the store reference its favorite trails relation can use.
        entity.__boxStore = boxStoreForEntities;
    }

    @Internal
    static final class Factory implements CursorFactory<UserInfo> {
        /**
         * Lets the store create this cursor for an open transaction and native cursor handle.
         */
        @Override
        public Cursor<UserInfo> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new UserInfoCursor(tx, cursor, boxStore);
        }
    }
}
