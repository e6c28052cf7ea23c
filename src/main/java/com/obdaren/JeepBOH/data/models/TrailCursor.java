/*
 * Writes Trail objects into the ObjectBox store. put sends all 35 cached fields through eight
 * native calls. Five calls carry four text values each, one being the nativeLandIds list after
 * conversion; three carry the last text value plus the numeric and boolean fields. Only the first
 * call has the first flag, and only the last passes the entity's key with the complete flag and
 * returns the stored id. After that id is written back, the entity is linked to the store and its
 * challenges list is saved as a to-many relation.
 */
package com.obdaren.JeepBOH.data.models;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

import java.util.List;

public final class TrailCursor extends Cursor<Trail> {
    private final static Trail_.TrailIdGetter ID_GETTER = Trail_.__ID_GETTER;

    private final static int __ID_trailId = Trail_.trailId.id;
    private final static int __ID_isActive = Trail_.isActive.id;
    private final static int __ID_description = Trail_.description.id;
    private final static int __ID_headline = Trail_.headline.id;
    private final static int __ID_location = Trail_.location.id;
    private final static int __ID_degrees = Trail_.degrees.id;
    private final static int __ID_latitude = Trail_.latitude.id;
    private final static int __ID_longitude = Trail_.longitude.id;
    private final static int __ID_radius = Trail_.radius.id;
    private final static int __ID_highDifficulty = Trail_.highDifficulty.id;
    private final static int __ID_lowDifficulty = Trail_.lowDifficulty.id;
    private final static int __ID_title = Trail_.title.id;
    private final static int __ID_trailImage = Trail_.trailImage.id;
    private final static int __ID_webSiteUrl = Trail_.webSiteUrl.id;
    private final static int __ID_officeAddress1 = Trail_.officeAddress1.id;
    private final static int __ID_officeAddress2 = Trail_.officeAddress2.id;
    private final static int __ID_officeCity = Trail_.officeCity.id;
    private final static int __ID_officeOpen = Trail_.officeOpen.id;
    private final static int __ID_officePhone = Trail_.officePhone.id;
    private final static int __ID_officeState = Trail_.officeState.id;
    private final static int __ID_officeZip = Trail_.officeZip.id;
    private final static int __ID_isFeatured = Trail_.isFeatured.id;
    private final static int __ID_fcaCmssufuPromotionCode = Trail_.fcaCmssufuPromotionCode.id;
    private final static int __ID_mustHaves = Trail_.mustHaves.id;
    private final static int __ID_checkins = Trail_.checkins.id;
    private final static int __ID_trailRating = Trail_.trailRating.id;
    private final static int __ID_badgeImageUrl = Trail_.badgeImageUrl.id;
    private final static int __ID_badgeIconUrl = Trail_.badgeIconUrl.id;
    private final static int __ID_trailStatusTypeId = Trail_.trailStatusTypeId.id;
    private final static int __ID_nativeLandIds = Trail_.nativeLandIds.id;
    private final static int __ID_trailsOffroadId = Trail_.trailsOffroadId.id;
    private final static int __ID_isLimited = Trail_.isLimited.id;
    private final static int __ID_limitedStart = Trail_.limitedStart.id;
    private final static int __ID_limitedEnd = Trail_.limitedEnd.id;
    private final static int __ID_isDigitalOnly = Trail_.isDigitalOnly.id;

    /**
     * Held per cursor instance; it turns the nativeLandIds list into the value put in a text slot,
     * and is only called when that list is non-null.
     */
    private final Trail.Companion.StringToIntList nativeLandIdsConverter =
      new Trail.Companion.StringToIntList();

    public TrailCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, Trail_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(Trail entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(Trail entity) {
        String description = entity.getDescription();
        // Each field read is paired with its id, or with 0 when null so the native call skips that
        // slot.
        int __id3 = description != null ? __ID_description : 0;
        String headline = entity.getHeadline();
        int __id4 = headline != null ? __ID_headline : 0;
        String location = entity.getLocation();
        int __id5 = location != null ? __ID_location : 0;
        String degrees = entity.getDegrees();
        int __id6 = degrees != null ? __ID_degrees : 0;

        // Opening call: key 0 and only the first flag; every call after it passes flag 0 until the
        // last one.
        collect400000(cursor, 0, PUT_FLAG_FIRST,
                __id3, description, __id4, headline, __id5, location, __id6, degrees);

        String title = entity.getTitle();
        int __id8 = title != null ? __ID_title : 0;
        String trailImage = entity.getTrailImage();
        int __id9 = trailImage != null ? __ID_trailImage : 0;
        String webSiteUrl = entity.getWebSiteUrl();
        int __id10 = webSiteUrl != null ? __ID_webSiteUrl : 0;
        String officeAddress1 = entity.getOfficeAddress1();
        int __id11 = officeAddress1 != null ? __ID_officeAddress1 : 0;

        // A middle call with no flags and key 0, which only adds four more text fields to the same
        // pending write.
        collect400000(cursor, 0, 0,
                __id8, title, __id9, trailImage, __id10, webSiteUrl, __id11, officeAddress1);

        String officeAddress2 = entity.getOfficeAddress2();
        int __id13 = officeAddress2 != null ? __ID_officeAddress2 : 0;
        String officeCity = entity.getOfficeCity();
        int __id14 = officeCity != null ? __ID_officeCity : 0;
        String officeOpen = entity.getOfficeOpen();
        int __id15 = officeOpen != null ? __ID_officeOpen : 0;
        String officePhone = entity.getOfficePhone();
        int __id16 = officePhone != null ? __ID_officePhone : 0;

        collect400000(cursor, 0, 0,
                __id13, officeAddress2, __id14, officeCity, __id15, officeOpen, __id16, officePhone);

        String officeState = entity.getOfficeState();
        int __id18 = officeState != null ? __ID_officeState : 0;
        String officeZip = entity.getOfficeZip();
        int __id19 = officeZip != null ? __ID_officeZip : 0;
        String mustHaves = entity.getMustHaves();
        int __id20 = mustHaves != null ? __ID_mustHaves : 0;
        String badgeImageUrl = entity.getBadgeImageUrl();
        int __id21 = badgeImageUrl != null ? __ID_badgeImageUrl : 0;

        collect400000(cursor, 0, 0,
                __id18, officeState, __id19, officeZip, __id20, mustHaves, __id21, badgeImageUrl);

        String badgeIconUrl = entity.getBadgeIconUrl();
        int __id23 = badgeIconUrl != null ? __ID_badgeIconUrl : 0;
        List<Integer> nativeLandIds = entity.getNativeLandIds();
        int __id24 = nativeLandIds != null ? __ID_nativeLandIds : 0;
        String trailsOffroadId = entity.getTrailsOffroadId();
        int __id25 = trailsOffroadId != null ? __ID_trailsOffroadId : 0;
        String limitedStart = entity.getLimitedStart();
        int __id26 = limitedStart != null ? __ID_limitedStart : 0;

        // The converter runs only when __id24 is non-zero, so a null list is never passed to it
        // and its slot is skipped.
        collect400000(cursor, 0, 0,
                __id23, badgeIconUrl, __id24, __id24 != 0 ? nativeLandIdsConverter.convertToDatabaseValue(nativeLandIds) : null, __id25, trailsOffroadId, __id26, limitedStart);

        String limitedEnd = entity.getLimitedEnd();
        int __id28 = limitedEnd != null ? __ID_limitedEnd : 0;

        // limitedEnd fills the one used text slot; the numeric pairs carry trailId through
        // checkins, one pair is unused, and latitude takes the last slot.
        collect313311(cursor, 0, 0,
                __id28, limitedEnd, 0, null, 0, null, 0, null,
                __ID_trailId, entity.getTrailId(), __ID_radius, entity.getRadius(), __ID_highDifficulty, entity.getHighDifficulty(), __ID_lowDifficulty, entity.getLowDifficulty(), __ID_fcaCmssufuPromotionCode, entity.getFcaCmssufuPromotionCode(), __ID_checkins, entity.getCheckins(), 0, 0, __ID_latitude, entity.getLatitude());
        // Booleans are sent as numbers: isActive true sends 1, false sends 0; longitude takes the
        // last slot here as latitude did in the call above.
        collect313311(cursor, 0, 0,
                0, null, 0, null, 0, null, 0, null,
                __ID_trailStatusTypeId, entity.getTrailStatusTypeId(), __ID_isActive, entity.isActive() ? 1 : 0, __ID_isFeatured, entity.isFeatured() ? 1 : 0, __ID_isLimited, entity.isLimited() ? 1 : 0, __ID_isDigitalOnly, entity.isDigitalOnly() ? 1 : 0, 0, 0, 0, 0, __ID_longitude, entity.getLongitude());

        // Closing call: the entity's own id and the complete flag end the write, only trailRating
        // is carried, and the result is the id the row was stored under.
        long __assignedId = collect313311(cursor, entity.getId(), PUT_FLAG_COMPLETE,
                0, null, 0, null, 0, null, 0, null,
                0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, __ID_trailRating, entity.getTrailRating());
        // Written back so the caller's object holds the id the store assigned.
        entity.setId(__assignedId);

        // Done after setId so the entity carries its id and the store handle before the challenges
        // list is handled.
        attachEntity(entity);
        // Saves changes held in the challenges list to that relation, with Challenge as the target
        // type.
        checkApplyToManyToDb(entity.getChallenges(), Challenge.class);
        return __assignedId;
    }

    private void attachEntity(Trail entity) {
        entity.__boxStore = boxStoreForEntities;
    }

    static final class Factory implements CursorFactory<Trail> {
        @Override
        public Cursor<Trail> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new TrailCursor(tx, cursor, boxStore);
        }
    }
}
