/*
 * Writes RankType objects into an ObjectBox store by passing title, rankID and milestone to one
 * native collect call, then storing the assigned id back on the entity. Unlike RankEntityCursor,
 * it resolves its property ids in field initialisers.
 */
package com.obdaren.JeepBOH.data.persistentStore.entities;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class RankTypeCursor extends Cursor<RankType> {
    private static final RankType_.RankTypeIdGetter ID_GETTER = RankType_.__ID_GETTER;
    private static final int __ID_rankID = RankType_.rankID.id;
    private static final int __ID_milestone = RankType_.milestone.id;
    private static final int __ID_title = RankType_.title.id;

    public RankTypeCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, RankType_.__INSTANCE, boxStore);
    }

    public long getId(RankType entity) {
        return ID_GETTER.getId(entity);
    }

    public long put(RankType entity) {
        String title = entity.getTitle();
        // Property id 0 makes the store skip this string slot, so a null title is left unset.
        int titleId = title != null ? __ID_title : 0;
        // Flag 3 makes this single call both the first and the last for the object; the unused
        // string, byte-array and number slots are padded with id 0.
        long assignedId = collect313311(this.cursor, entity.getId(), 3, titleId, title, 0, (String) null, 0, (String) null, 0, (byte[]) null, __ID_rankID, (long) entity.getRankID(), __ID_milestone, (long) entity.getMilestone(), 0, 0, 0, 0, 0, 0, 0, 0, 0, 0.0F, 0, 0.0D);
        entity.setId(assignedId);
        return assignedId;
    }

    static final class Factory implements CursorFactory<RankType> {
        public Factory() {
        }

        public Cursor<RankType> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new RankTypeCursor(tx, cursor, boxStore);
        }
    }
}
