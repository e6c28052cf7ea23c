/*
 * Saves SetDetailEntity objects to an ObjectBox store. put gathers the trail name, award id, trail
 * id and completion flag into one native collect call, then copies the id the store returns back
 * onto the entity. Property ids come from SetDetailEntity_, and the Factory makes this cursor
 * available through that class.
 */
package com.obdaren.JeepBOH.data.persistentStore.entities;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class SetDetailEntityCursor extends Cursor<SetDetailEntity> {
    private static final SetDetailEntity_.SetDetailEntityIdGetter ID_GETTER = SetDetailEntity_.__ID_GETTER;
    private static final int __ID_isCompleted = SetDetailEntity_.isCompleted.id;
    private static final int __ID_trailId = SetDetailEntity_.trailId.id;
    private static final int __ID_trailName = SetDetailEntity_.trailName.id;
    private static final int __ID_awardId = SetDetailEntity_.awardId.id;

    public SetDetailEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, SetDetailEntity_.__INSTANCE, boxStore);
    }

    public long getId(SetDetailEntity entity) {
        return ID_GETTER.getId(entity);
    }

    public long put(SetDetailEntity entity) {
        String trailName = entity.getTrailName();
        int trailNameId;
        // A null trail name is sent under property id 0, so it is not written.
        if (trailName != null) {
            trailNameId = __ID_trailName;
        } else {
            trailNameId = 0;
        }

        // awardId, trailId and isCompleted fill the three long slots, with the boolean stored as
        // 1L for true and 0L for false. Flag 3 means this one call both starts and completes the
        // object.
        long __assignedId = collect313311(this.cursor, entity.getId(), 3, trailNameId, trailName, 0, (String) null, 0, (String) null, 0, (byte[]) null, __ID_awardId, (long) entity.getAwardId(), __ID_trailId, (long) entity.getTrailId(), __ID_isCompleted, entity.isCompleted() ? 1L : 0L, 0, 0, 0, 0, 0, 0, 0, 0.0F, 0, 0.0D);
        entity.setId(__assignedId);
        return __assignedId;
    }

    static final class Factory implements CursorFactory<SetDetailEntity> {
        public Factory() {
        }

        public Cursor<SetDetailEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new SetDetailEntityCursor(tx, cursor, boxStore);
        }
    }
}
