/*
 * Writes TrailSetTrailsEntity rows to the ObjectBox store through the native cursor handle held by
 * the Cursor base class. The store gets this cursor from the Factory that TrailSetTrailsEntity_
 * exposes as __CURSOR_FACTORY and uses it inside a transaction. put first saves an unsaved map
 * destination. It then sends the strings and numbers in two native calls and writes the resulting
 * ID back into the entity. Property IDs and the ID getter are read from TrailSetTrailsEntity_
 * once, when the class loads.
 */
package com.obdaren.JeepBOH.data.persistentStore.entities;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.relation.ToOne;

/**
 * ObjectBox cursor that writes {@link TrailSetTrailsEntity} objects to the database.
 */
@SuppressWarnings("unused,deprecation")
public final class TrailSetTrailsEntityCursor extends Cursor<TrailSetTrailsEntity> {
    /**
     * The meta model's single getter instance; getId delegates to it, so the ID is always read
     * through getIdEntity.
     */
    private final static TrailSetTrailsEntity_.TrailSetTrailsEntityIdGetter ID_GETTER = TrailSetTrailsEntity_.__ID_GETTER;

    /**
     * Each constant caches one property ID from the meta model, the number a native put uses to
     * tell which column a value belongs to.
     */
    private final static int __ID_latitude = TrailSetTrailsEntity_.latitude.id;
    private final static int __ID_longitude = TrailSetTrailsEntity_.longitude.id;
    private final static int __ID_title = TrailSetTrailsEntity_.title.id;
    private final static int __ID_trailId = TrailSetTrailsEntity_.trailId.id;
    private final static int __ID_type = TrailSetTrailsEntity_.type.id;
    private final static int __ID_uniqueId = TrailSetTrailsEntity_.uniqueId.id;
    private final static int __ID_mapDestinationId = TrailSetTrailsEntity_.mapDestinationId.id;

    public TrailSetTrailsEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, TrailSetTrailsEntity_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(TrailSetTrailsEntity entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public long put(TrailSetTrailsEntity entity) {
        ToOne<MapDestinationEntity> mapDestination = entity.mapDestination;
        // The destination is stored here only when the ToOne reports its target needs a put, and
        // this happens before the native calls so the target ID read further down is already
        // assigned.
        if (mapDestination != null && mapDestination.internalRequiresPutTarget()) {
            Cursor<MapDestinationEntity> targetCursor = getRelationTargetCursor(MapDestinationEntity.class);
            try {
                mapDestination.internalPutTarget(targetCursor);
            } finally {
                // Closed in finally so the relation target cursor is released even if storing the
                // destination throws.
                targetCursor.close();
            }
        }

        String title = entity.getTitle();
        // A null string is paired with ID 0 instead of its property ID, so the native call carries
        // no value for that column; the same holds for type and uniqueId.
        int __id4 = title != null ? __ID_title : 0;
        String type = entity.getType();
        int __id5 = type != null ? __ID_type : 0;
        String uniqueId = entity.getUniqueId();
        int __id6 = uniqueId != null ? __ID_uniqueId : 0;

        // The first call starts the put, the second completes it and returns the ID
        collect313311(cursor, 0, 1,
                __id4, title, __id5, type, __id6, uniqueId,
                0, null, __ID_mapDestinationId, entity.mapDestination.getTargetId(),
                __ID_trailId, entity.getTrailId(), 0, 0,
                0, 0, 0, 0, 0, 0,
                0, 0, __ID_latitude, entity.getLatitude());
        // The first call's only double slot holds latitude, so longitude rides on this call. It
        // passes the entity's current ID and returns the ID the row was stored under, for example
        // a fresh ID for a new entity whose getIdEntity is 0.
        long insertedId = collect313311(cursor, entity.getIdEntity(), 2,
                0, null, 0, null, 0, null,
                0, null, 0, 0,
                0, 0, 0, 0, 0, 0,
                0, 0, 0, 0,
                0, 0, __ID_longitude, entity.getLongitude());
        // Writing the ID back makes a later put of the same object update this row.
        entity.setIdEntity(insertedId);
        attachEntity(entity);
        return insertedId;
    }

    private void attachEntity(TrailSetTrailsEntity entity) {
        // Gives the entity the store reference that its mapDestination relation can use after the
        // put.
        entity.__boxStore = boxStoreForEntities;
    }

    @Internal
    static final class Factory implements CursorFactory<TrailSetTrailsEntity> {
        /**
         * Called by the store to wrap a native cursor handle opened in a transaction.
         */
        @Override
        public Cursor<TrailSetTrailsEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new TrailSetTrailsEntityCursor(tx, cursor, boxStore);
        }
    }
}
