/*
 * Writes AchievementType objects into the ObjectBox store. The store builds this cursor through
 * the nested Factory, which AchievementType_ exposes as its cursor factory. put reads each field
 * off the entity and tags it with its property id in one native collect call, then writes the
 * returned key back into the entity.
 */
package com.obdaren.JeepBOH.data.models;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor implementation, which "knows" how to collect and use an entity's individual properties.
 */
public final class AchievementTypeCursor extends Cursor<AchievementType> {
    private static final AchievementType_.AchievementTypeIdGetter ID_GETTER = AchievementType_.__ID_GETTER;

    /**
     * Property ids taken from AchievementType_; for example, title resolves to 4.
     */
    private static final int __ID_achievementTypeId = AchievementType_.achievementTypeId.id;
    private static final int __ID_points = AchievementType_.points.id;
    private static final int __ID_title = AchievementType_.title.id;
    private static final int __ID_isTrail = AchievementType_.isTrail.id;


    public AchievementTypeCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, AchievementType_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(AchievementType entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its database table and also fills any ID or relation properties of the object.
     */
    @Override
    public long put(AchievementType entity) {
        String title = entity.getTitle();
        // A null title passes id 0, so that string slot is skipped and no title is written.
        int __id3 = title != null ? __ID_title : 0;

        // One call both opens and completes the put, and an entity id of 0 gets a fresh key from
        // the store. The two int fields and isTrail, sent as 1 or 0, travel in the three long
        // slots.
        long pk = collect313311(cursor, entity.getId(), PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
                __id3, title, 0, null, 0, null,
                0, null, __ID_achievementTypeId, entity.getAchievementTypeId(), __ID_points, entity.getPoints(),
                __ID_isTrail, entity.isTrail() ? 1 : 0, 0, 0, 0, 0,
                0, 0, 0, 0, 0,
                0);
        // Storing the key back means a later put of the same object updates its row rather than
        // adding a new one.
        entity.setId(pk);
        return pk;
    }

    static final class Factory implements CursorFactory<AchievementType> {
        @Override
        public Cursor<AchievementType> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new AchievementTypeCursor(tx, cursor, boxStore);
        }
    }
}
