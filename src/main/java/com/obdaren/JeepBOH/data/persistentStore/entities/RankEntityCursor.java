/*
 * Writes RankEntity objects into an ObjectBox store. put flattens the title and three int fields
 * into one native collect call, keyed by the property ids read from RankEntity_, then writes the
 * id the store assigns back into the entity. The Factory lets RankEntity_ hand this cursor type to
 * the library.
 */
package com.obdaren.JeepBOH.data.persistentStore.entities;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class RankEntityCursor extends Cursor<RankEntity> {
    private static final RankEntity_.RankEntityIdGetter ID_GETTER = RankEntity_.__ID_GETTER;
    /**
     * These four ids are set in the static block below from the model ids held in RankEntity_.
     */
    private static final int __ID_badgesRequired;
    private static final int __ID_milestone;
    private static final int __ID_rankID;
    private static final int __ID_title;

    public RankEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, RankEntity_.__INSTANCE, boxStore);
    }

    public long getId(RankEntity entity) {
        return ID_GETTER.getId(entity);
    }

    public long put(RankEntity entity) {
        String title = entity.getTitle();
        int titleId;
        // A null title is sent under property id 0, which leaves that string slot unused instead
        // of storing a value.
        if (title != null) {
            titleId = __ID_title;
        } else {
            titleId = 0;
        }

        // Flag 3 marks this as both the first and the final collect call for the object, so one
        // call stores it, and an idEntity of 0 asks the store for a new id. The three int fields
        // travel in the long slots, widened by the casts.
        long __assignedId = collect313311(this.cursor, entity.getIdEntity(), 3, titleId, title, 0, (String) null, 0, (String) null, 0, (byte[]) null, __ID_badgesRequired, (long) entity.getBadgesRequired(), __ID_milestone, (long) entity.getMilestone(), __ID_rankID, (long) entity.getRankID(), 0, 0, 0, 0, 0, 0, 0, 0.0F, 0, 0.0D);
        entity.setIdEntity(__assignedId);
        return __assignedId;
    }

    static {
        __ID_badgesRequired = RankEntity_.badgesRequired.id;
        __ID_milestone = RankEntity_.milestone.id;
        __ID_rankID = RankEntity_.rankID.id;
        __ID_title = RankEntity_.title.id;
    }

    static final class Factory implements CursorFactory<RankEntity> {
        public Factory() {
        }

        public Cursor<RankEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new RankEntityCursor(tx, cursor, boxStore);
        }
    }
}
