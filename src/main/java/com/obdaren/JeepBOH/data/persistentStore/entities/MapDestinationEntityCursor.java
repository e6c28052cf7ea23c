/*
 * Writes MapDestinationEntity objects into ObjectBox. put first stores a new UserDestinations
 * target when the to-one relation needs one, then sends the object's fields through five native
 * collect calls that make up a single put. The first call opens the put with PUT_FLAG_FIRST, the
 * middle calls add fields, and the last call passes PUT_FLAG_COMPLETE with the object's ID and
 * returns the assigned ID. Afterwards the object is linked to the store and pending trailSetTrails
 * changes are applied. Property IDs are copied once from MapDestinationEntity_.
 */
package com.obdaren.JeepBOH.data.persistentStore.entities;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;
import io.objectbox.relation.ToOne;

public final class MapDestinationEntityCursor extends Cursor<MapDestinationEntity> {

    private final static MapDestinationEntity_.MapDestinationEntityIdGetter ID_GETTER =
            MapDestinationEntity_.__ID_GETTER;

    private final static int __ID_backgroundImageUrl = MapDestinationEntity_.backgroundImageUrl.id;
    private final static int __ID_badgeEarned = MapDestinationEntity_.badgeEarned.id;
    private final static int __ID_badgeEarnedDate = MapDestinationEntity_.badgeEarnedDate.id;
    private final static int __ID_badgeIconUrl = MapDestinationEntity_.badgeIconUrl.id;
    private final static int __ID_eventId = MapDestinationEntity_.eventId.id;
    private final static int __ID_digitalOnlyBadge = MapDestinationEntity_.digitalOnlyBadge.id;
    private final static int __ID_favorited = MapDestinationEntity_.favorited.id;
    private final static int __ID_highDifficulty = MapDestinationEntity_.highDifficulty.id;
    private final static int __ID_latitude = MapDestinationEntity_.latitude.id;
    private final static int __ID_location = MapDestinationEntity_.location.id;
    private final static int __ID_city = MapDestinationEntity_.city.id;
    private final static int __ID_state = MapDestinationEntity_.state.id;
    private final static int __ID_longitude = MapDestinationEntity_.longitude.id;
    private final static int __ID_lowDifficulty = MapDestinationEntity_.lowDifficulty.id;
    private final static int __ID_title = MapDestinationEntity_.title.id;
    private final static int __ID_trailId = MapDestinationEntity_.trailId.id;
    private final static int __ID_trailSetId = MapDestinationEntity_.trailSetId.id;
    private final static int __ID_trailRating = MapDestinationEntity_.trailRating.id;
    private final static int __ID_mapDestinationType = MapDestinationEntity_.mapDestinationType.id;
    private final static int __ID_uniqueId = MapDestinationEntity_.uniqueId.id;
    private final static int __ID_userDestinationsId = MapDestinationEntity_.userDestinationsId.id;

    @Override
    public long getId(MapDestinationEntity entity) {
        return ID_GETTER.getId(entity);
    }

    public MapDestinationEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, MapDestinationEntity_.__INSTANCE, boxStore);
    }

    @Override
    public long put(MapDestinationEntity entity) {
        // Store a new to-one target first so its ID can be written
        ToOne<UserDestinations> relation = entity.userDestinations;
        // This block runs only when the relation exists and its target still has to be stored. The
        // target cursor is closed in finally even if the write throws, and the stored target's ID
        // is then available for userDestinationsId below.
        if (relation != null && relation.internalRequiresPutTarget()) {
            Cursor<UserDestinations> targetCursor = getRelationTargetCursor(UserDestinations.class);
            try {
                relation.internalPutTarget(targetCursor);
            } finally {
                targetCursor.close();
            }
        }

        String backgroundImageUrl = entity.getBackgroundImageUrl();
        // A null string gets property ID 0 so its slot is skipped, and every string below follows
        // the same pattern.
        int __id1 = backgroundImageUrl != null ? __ID_backgroundImageUrl : 0;
        String badgeEarnedDate = entity.getBadgeEarnedDate();
        int __id5 = badgeEarnedDate != null ? __ID_badgeEarnedDate : 0;
        String badgeIconUrl = entity.getBadgeIconUrl();
        int __id6 = badgeIconUrl != null ? __ID_badgeIconUrl : 0;
        String location = entity.getLocation();
        int __id7 = location != null ? __ID_location : 0;
        // Each collect call has a fixed number of slots, so the nine strings are split: four here,
        // four in the next call and uniqueId in the third. Only this call sets PUT_FLAG_FIRST, and
        // it passes 0L because the real ID goes with the final call.
        collect400000(cursor, 0L, PUT_FLAG_FIRST, __id1, backgroundImageUrl, __id5, badgeEarnedDate, __id6, badgeIconUrl,
                __id7, location);

        String city = entity.getCity();
        int __id9 = city != null ? __ID_city : 0;
        String state = entity.getState();
        int __id10 = state != null ? __ID_state : 0;
        String title = entity.getTitle();
        int __id13 = title != null ? __ID_title : 0;
        String mapDestinationType = entity.getMapDestinationType();
        int __id17 = mapDestinationType != null ? __ID_mapDestinationType : 0;
        // Flag 0 continues the put opened above without finishing it.
        collect400000(cursor, 0L, 0, __id9, city, __id10, state, __id13, title, __id17, mapDestinationType);

        String uniqueId = entity.getUniqueId();
        int __id18 = uniqueId != null ? __ID_uniqueId : 0;
        // userDestinationsId, eventId and highDifficulty fill the long slots. lowDifficulty,
        // trailId and trailSetId fill the int slots, and latitude takes the double slot, while the
        // float slot is unused.
        collect313311(cursor, 0L, 0,
                __id18, uniqueId, 0, null, 0, null, 0, null,
                __ID_userDestinationsId, entity.userDestinations.getTargetId(), __ID_eventId, entity.getEventId(), __ID_highDifficulty, entity.getHighDifficulty(), __ID_lowDifficulty, entity.getLowDifficulty(),
                __ID_trailId, entity.getTrailId(), __ID_trailSetId, entity.getTrailSetId(), 0, 0.0F, __ID_latitude, entity.getLatitude());

        // Booleans go into long slots as 1L for true and 0L for false. longitude takes this call's
        // double slot because latitude used the previous one.
        collect313311(cursor, 0L, 0,
                0, null, 0, null, 0, null, 0, null,
                __ID_badgeEarned, entity.getBadgeEarned() ? 1L : 0L, __ID_digitalOnlyBadge, entity.getDigitalOnlyBadge() ? 1L : 0L, __ID_favorited, entity.getFavorited() ? 1L : 0L, 0, 0,
                0, 0, 0, 0, 0, 0.0F, __ID_longitude, entity.getLongitude());

        // The final call carries the ID from getIdEntity and PUT_FLAG_COMPLETE, and returns the ID
        // the store assigned; trailRating fills its double slot.
        long __assignedId = collect313311(cursor, entity.getIdEntity(), PUT_FLAG_COMPLETE,
                0, null, 0, null, 0, null, 0, null,
                0, 0L, 0, 0L, 0, 0L, 0, 0,
                0, 0, 0, 0, 0, 0.0F, __ID_trailRating, entity.getTrailRating());
        entity.setIdEntity(__assignedId);
        // Gives the object a reference to the store so its relations can be resolved after the
        // put.
        attachEntity(entity);

        // This runs only after the ID is known, because the trailSetTrails entries link to this
        // object's ID.
        checkApplyToManyToDb(entity.trailSetTrails, TrailSetTrailsEntity.class);
        return __assignedId;
    }

    static final class Factory implements CursorFactory<MapDestinationEntity> {
        @Override
        public Cursor<MapDestinationEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new MapDestinationEntityCursor(tx, cursor, boxStore);
        }
    }

    private void attachEntity(MapDestinationEntity entity) {
        // boxStoreForEntities is inherited from the Cursor base class.
        entity.__boxStore = boxStoreForEntities;
    }

}
