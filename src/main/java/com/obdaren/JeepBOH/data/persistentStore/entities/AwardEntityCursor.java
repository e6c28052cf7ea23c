/*
 * Writes AwardEntity objects, including their relations, into an ObjectBox store. Before its own
 * fields, put stores the ProgressEntity target of the to-one relation when the relation needs it,
 * so a target id exists. Two collect calls then write the fields and that target id. After that
 * the entity gets its assigned id, receives a reference to the store, and any pending changes to
 * setDetailEntityList are applied. The ids come from AwardEntity_.
 */
package com.obdaren.JeepBOH.data.persistentStore.entities;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;
import io.objectbox.relation.ToOne;

/**
 * Cursor class for {@link AwardEntity}. Used for object copying, usually done within an active transaction.
 * <p>
 * Never call constructor of this class yourself, instead use {@link AwardEntity_#__CURSOR_FACTORY} instead.
 */
public final class AwardEntityCursor extends Cursor<AwardEntity> {
    // Shortcut for easy access
    private static final AwardEntity_.AwardEntityIdGetter ID_GETTER = AwardEntity_.__ID_GETTER;

    /**
     * Store property ids are cached from AwardEntity_. __ID_progressEntityId is the slot that
     * holds the id of the related ProgressEntity.
     */
    private static final int __ID_userId = AwardEntity_.userId.id;
    private static final int __ID_awardImageUrl = AwardEntity_.awardImageUrl.id;
    private static final int __ID_earnedDate = AwardEntity_.earnedDate.id;
    private static final int __ID_description = AwardEntity_.description.id;
    private static final int __ID_title = AwardEntity_.title.id;
    private static final int __ID_isCompleted = AwardEntity_.isCompleted.id;
    private static final int __ID_trailSetId = AwardEntity_.trailSetId.id;
    private static final int __ID_type = AwardEntity_.type.id;
    private static final int __ID_progressEntityId = AwardEntity_.progressEntityId.id;

    public AwardEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, AwardEntity_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(AwardEntity entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(AwardEntity entity) {
        ToOne<ProgressEntity> relProgressEntity = entity.progressEntity;
        // The target is put first only when the relation object exists and reports that its target
        // needs storing, so that getTargetId below yields its id.
        if (relProgressEntity != null && relProgressEntity.internalRequiresPutTarget()) {
            Cursor<ProgressEntity> targetCursor = getRelationTargetCursor(ProgressEntity.class);
            // The finally block closes the target cursor even when putting the target throws.
            try {
                relProgressEntity.internalPutTarget(targetCursor);
            } finally {
                targetCursor.close();
            }
        }

        String awardImageUrl = entity.getAwardImageUrl();
        int __id2 = awardImageUrl != null ? __ID_awardImageUrl : 0;
        String earnedDate = entity.getEarnedDate();
        int __id3 = earnedDate != null ? __ID_earnedDate : 0;
        String description = entity.getDescription();
        int __id4 = description != null ? __ID_description : 0;
        String title = entity.getTitle();
        int __id5 = title != null ? __ID_title : 0;

        // The first call uses flag 1 and opens the record with four strings, and null strings get
        // slot id 0.
        Cursor.collect400000(cursor, 0, 1,
                __id2, awardImageUrl, __id3, earnedDate, __id4, description, __id5, title);

        String type = entity.getType();
        int __id9 = type != null ? __ID_type : 0;

        // The final call uses flag 2 and adds type, userId, the relation target id, trailSetId and
        // isCompleted as 1 or 0. It writes the record and returns the id.
        long __assignedId = Cursor.collect313311(cursor, entity.getId(), 2,
                __id9, type, 0, null, 0, null, 0, null,
                __ID_userId, entity.getUserId(), __ID_progressEntityId, entity.progressEntity.getTargetId(), __ID_trailSetId, entity.getTrailSetId(), __ID_isCompleted, entity.isCompleted() ? 1 : 0,
                0, 0, 0, 0, 0, 0, 0, 0);
        // The id is set before the to-many step, because related entries are linked to the owner
        // by this id.
        entity.setId(__assignedId);

        // Gives the entity the store it was saved through by setting its __boxStore field.
        attachEntity(entity);
        // Applies the list changes only after the owner has an id. SetDetailEntity is the type of
        // the list's entries.
        checkApplyToManyToDb(entity.getSetDetailEntityList(), SetDetailEntity.class);
        return __assignedId;
    }

    private void attachEntity(AwardEntity entity) {
        entity.__boxStore = boxStoreForEntities;
    }

    /**
     * @noinspection unused
     */
    static final class Factory implements CursorFactory<AwardEntity> {
        @Override
        public Cursor<AwardEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            // The store creates AwardEntityCursor instances only through this factory.
            return new AwardEntityCursor(tx, cursor, boxStore);
        }
    }
}
