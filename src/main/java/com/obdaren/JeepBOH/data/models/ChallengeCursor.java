/*
 * Writes Challenge objects into the ObjectBox store, through a cursor built by the nested Factory
 * that Challenge_ exposes. put converts the trailIds list to a string and sends the four strings
 * in a first collect call. A second call carries the int and the boolean, completes the put and
 * returns the key, which is written back onto the entity.
 */
package com.obdaren.JeepBOH.data.models;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

import java.util.List;

/**
 * Cursor implementation, which "knows" how to collect and use an entity's individual properties.
 */
public final class ChallengeCursor extends Cursor<Challenge> {
    private static final Challenge_.ChallengeIdGetter ID_GETTER = Challenge_.__ID_GETTER;

    private static final int __ID_awardImageUrl = Challenge_.awardImageUrl.id;
    private static final int __ID_isComplete = Challenge_.isComplete.id;
    private static final int __ID_location = Challenge_.location.id;
    private static final int __ID_title = Challenge_.title.id;
    private static final int __ID_trailIds = Challenge_.trailIds.id;
    private static final int __ID_trailSetId = Challenge_.trailSetId.id;

    /**
     * Turns the List<Integer> of trail ids into the string that is stored; each cursor holds its
     * own instance.
     */
    private final Trail.Companion.StringToIntList trailIdsConverter = new Trail.Companion.StringToIntList();


    public ChallengeCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, Challenge_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(Challenge entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its database table and also fills any ID or relation properties of the object.
     */
    @Override
    public long put(Challenge entity) {
        String awardImageUrl = entity.getAwardImageUrl();
        int __id1 = awardImageUrl != null ? __ID_awardImageUrl : 0;
        String location = entity.getLocation();
        int __id3 = location != null ? __ID_location : 0;
        String title = entity.getTitle();
        int __id4 = title != null ? __ID_title : 0;
        List<Integer> trailIds = entity.getTrailIds();
        int __id5 = trailIds != null ? __ID_trailIds : 0;
        // The converter runs only for a non-null list, so a null list is simply left unwritten.
        String trailIds_ = __id5 != 0 ? trailIdsConverter.convertToDatabaseValue(trailIds) : null;

        // This first call takes only strings: awardImageUrl, location, title and the converted
        // trailIds. It opens the put without completing it and passes key 0.
        collect400000(cursor, 0, PUT_FLAG_FIRST,
                __id1, awardImageUrl, __id3, location, __id4, title, __id5, trailIds_);
        // Closes the put with the entity's real id, so an id of 0 still gets a new key. isComplete
        // is sent as 1 or 0 beside trailSetId, and the last two long slots are unused.
        long pk = collect004000(cursor, entity.getId(), PUT_FLAG_COMPLETE,
                __ID_trailSetId, entity.getTrailSetId(), __ID_isComplete, entity.isComplete() ? 1 : 0, 0, 0, 0, 0);
        entity.setId(pk);
        return pk;
    }

    static final class Factory implements CursorFactory<Challenge> {
        @Override
        public Cursor<Challenge> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new ChallengeCursor(tx, cursor, boxStore);
        }
    }
}
