/*
 * Writes UserFavoriteTrail objects into the ObjectBox store through a native cursor. Property ids
 * are copied once from UserFavoriteTrail_ into static ints. put packs every field into one collect
 * call keyed by those ids and writes the returned id back onto the entity. The nested Factory lets
 * the store build a cursor for a transaction.
 */
package com.obdaren.JeepBOH.data.models;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class UserFavoriteTrailCursor extends Cursor<UserFavoriteTrail> {
    private static final UserFavoriteTrail_.UserFavoriteTrailIdGetter ID_GETTER = UserFavoriteTrail_.__ID_GETTER;


    private final static int __ID_trailId = UserFavoriteTrail_.trailId.id;
    private final static int __ID_trailName = UserFavoriteTrail_.trailName.id;
    private final static int __ID_location = UserFavoriteTrail_.location.id;
    private final static int __ID_difficulty = UserFavoriteTrail_.difficulty.id;
    private final static int __ID_trailRating = UserFavoriteTrail_.trailRating.id;
    private final static int __ID_userInfoDBId = UserFavoriteTrail_.userInfoDBId.id;

    public UserFavoriteTrailCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, UserFavoriteTrail_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(UserFavoriteTrail entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
     public long put(UserFavoriteTrail entity) {
        String trailName = entity.getTrailName();
        // A null string is sent with property id 0, which leaves its slot unused, so no trailName
        // is stored; location below works the same way.
        int __id2 = trailName != null ? __ID_trailName : 0;
        String location = entity.getLocation();
        int __id3 = location != null ? __ID_location : 0;
        // The slots run three strings, one byte array, three longs, three ints, one float and one
        // double. trailId and difficulty are ints widened into long slots beside userInfoDBId, and
        // trailRating fills the double slot. Flag 3 writes the whole object in this one call.
        long id = collect313311(cursor, entity.getId(), 3, __id2, trailName, __id3, location, 0,null, 0, null, __ID_userInfoDBId, entity.getUserInfoDBId(), __ID_trailId, entity.getTrailId(), __ID_difficulty, entity.getDifficulty(), 0, 0, 0, 0, 0, 0, 0, 0, __ID_trailRating,entity.getTrailRating());
        // An object put with id 0 comes back holding the id the store assigned.
        entity.setId(id);
        return id;
    }

    static final class Factory implements CursorFactory<UserFavoriteTrail> {
        public Cursor<UserFavoriteTrail> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new UserFavoriteTrailCursor(tx, cursor, boxStore);
        }
    }
}
