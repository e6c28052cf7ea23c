/*
 * Declares the app's single local-storage contract, covering simple flags, counters and
 * timestamps, cached reference data and snapshots, per-user records, and locally held check-ins,
 * comments and failed uploads. Many reads come in two forms: one hands the result to an onSuccess
 * callback and one is a suspend function returning a nullable value, so callers pick whichever
 * fits their threading. Setters of nullable snapshots accept null. Among the callback getters,
 * only findTrailByTrailId also takes an onFailure callback.
 */
package com.obdaren.JeepBOH.data.persistentStore

import android.net.Uri

import com.obdaren.JeepBOH.data.Updatable
import com.obdaren.JeepBOH.data.models.AchievementType
import com.obdaren.JeepBOH.data.models.AnnouncementCategory
import com.obdaren.JeepBOH.data.models.AuthorizedUser
import com.obdaren.JeepBOH.data.models.CachablePagedActivities
import com.obdaren.JeepBOH.data.models.FulfillmentStatusType
import com.obdaren.JeepBOH.data.models.InAppNotification
import com.obdaren.JeepBOH.data.models.MapFilterState
import com.obdaren.JeepBOH.data.models.Modification
import com.obdaren.JeepBOH.data.models.NativeLand
import com.obdaren.JeepBOH.data.models.Trail
import com.obdaren.JeepBOH.data.models.TrailWeather
import com.obdaren.JeepBOH.data.models.VehicleModCategory
import com.obdaren.JeepBOH.data.models.VehicleModel
import com.obdaren.JeepBOH.data.models.VehicleYear
import com.obdaren.JeepBOH.data.models.local.PhotoPaginationCache
import com.obdaren.JeepBOH.data.network.models.ChargingStationResponse
import com.obdaren.JeepBOH.data.network.models.EventResponse
import com.obdaren.JeepBOH.data.network.models.UserProfile
import com.obdaren.JeepBOH.data.network.models.Vehicle
import com.obdaren.JeepBOH.data.persistentStore.entities.Announcement
import com.obdaren.JeepBOH.data.persistentStore.entities.AwardEntity
import com.obdaren.JeepBOH.data.persistentStore.entities.Badge
import com.obdaren.JeepBOH.data.persistentStore.entities.CheckIn
import com.obdaren.JeepBOH.data.persistentStore.entities.EventCheckIn
import com.obdaren.JeepBOH.data.persistentStore.entities.FailedPhotoUpload
import com.obdaren.JeepBOH.data.persistentStore.entities.MapDestinationEntity
import com.obdaren.JeepBOH.data.persistentStore.entities.PointsTableEntity
import com.obdaren.JeepBOH.data.persistentStore.entities.RankEntity
import com.obdaren.JeepBOH.data.persistentStore.entities.RankType
import com.obdaren.JeepBOH.data.persistentStore.entities.TrailComment
import com.obdaren.JeepBOH.data.persistentStore.entities.UserInfo
import com.obdaren.JeepBOH.data.reviewmanager.IBOHReviewDataSource

/**
 * Extends Updatable.DiskStorage and IBOHReviewDataSource, so an implementation must meet those
 * contracts too, and code that needs only review data can depend on the narrower interface.
 */
interface IPersistentStoreManager : Updatable.DiskStorage, IBOHReviewDataSource {

    fun getLastAnnouncementsViewTimestamp(): Long
    /**
     * Takes no argument, so the stored timestamp is chosen by the implementation and not by the
     * caller.
     */
    fun setLastAnnouncementsViewTimestamp()

    fun getNewAnnouncementsCount(): Int
    fun setNewAnnouncementsCount(count: Int)

    /**
     * Page-one user photos and the home photos at getCachablePhotosHome share the
     * PhotoPaginationCache type but are separate slots.
     */
    fun getPageOneUserPhotos(): PhotoPaginationCache?
    fun setPageOneUserPhotos(photos: PhotoPaginationCache?)

    fun getPageOneUserActivities(): CachablePagedActivities?
    fun setPageOneUserActivities(activities: CachablePagedActivities?)

    fun getPreviouslyViewedProfile(): Boolean
    fun setPreviouslyViewedProfile(viewed: Boolean)

    /**
     * Paired with getPreviouslySubmittedVin further down; both allow null.
     */
    fun setPreviouslySubmittedVin(vin: String?)

    fun getWalkthroughViewed(): Boolean
    fun setWalkthroughViewed(viewed: Boolean)

    fun getAccountVerificationWarningViewed(): Boolean
    fun setAccountVerificationWarningViewed(viewed: Boolean)

    fun deleteUserData()

    fun getLatestNotification(): InAppNotification?
    fun setLatestNotification(notification: InAppNotification?)

    fun saveFailedPhotoUploads(photoUploads: List<FailedPhotoUpload>)
    fun getFailedPhotoUploads(onSuccess: (List<FailedPhotoUpload>) -> Unit)
    /**
     * Removal is keyed by Uri, so each saved FailedPhotoUpload must be identifiable by its Uri for
     * this call to target it.
     */
    fun removeFailedPhotoUpload(uri: Uri)

    fun saveTrails(trails: List<Trail>)
    /**
     * The callback receives a nullable list, so callers must handle null as well as an empty list.
     */
    fun getTrails(onSuccess: (List<Trail>?) -> Unit)
    suspend fun getTrails(): List<Trail>?

    fun saveNativeLands(nativeLands: List<NativeLand>)
    fun getNativeLands(onSuccess: (List<NativeLand>?) -> Unit)
    suspend fun getNativeLands(): List<NativeLand>?

    fun saveComment(comment: TrailComment)
    fun getCommentsForTrail(trailId: Int, onSuccess: (List<TrailComment>) -> Unit)
    fun getAllCachedComments(onSuccess: (List<TrailComment>) -> Unit)
    fun clearCachedComment(comment: TrailComment)

    fun saveCheckIn(checkIn: CheckIn)
    fun isCheckInInstructionsDoNotShow(): Boolean
    fun setCheckInInstructionsDoNotShow(doNotShow: Boolean)
    /**
     * userId is an Int here but a Long in getAllCachedCheckIns and the trail-level check-in
     * lookups, so callers convert between the two.
     */
    fun getPreviousCheckinAnyTrail(userId: Int, onSuccess: (CheckIn?) -> Unit)
    fun getAllCachedCheckIns(userId: Long, onSuccess: (List<CheckIn>) -> Unit)
    /**
     * The callback takes a non-null CheckIn, so the signature offers no way to report a missing
     * id.
     */
    fun getCheckin(checkInId: Long, onSuccess: (CheckIn) -> Unit)
    /**
     * Both this and deleteCachedCheckin take the whole CheckIn rather than an id.
     */
    fun markCachedCheckinAsUploaded(checkIn: CheckIn)
    fun saveUserTrailCheckInCount(userId: Int, trailId: Int, count: Int)
    /**
     * Returns synchronously, and null is distinct from a stored count of 0.
     */
    fun getUserTrailCheckInCount(userId: Int, trailId: Int): Int?
    fun deleteCachedCheckin(checkIn: CheckIn)
    fun getCheckinCooldownMinutes(): Int
    fun setCheckinCooldownMinutes(minutes: Int)
    fun getInitialWarningAccepted(): Boolean
    fun setInitialWarningAccepted(warningAccepted: Boolean)
    fun getVehicleModCategories(onSuccess: (List<VehicleModCategory>?) -> Unit)
    fun saveVehicleModCategories(modCategories: List<VehicleModCategory>)
    fun getBadgeFulfillmentStatusTypes(onSuccess: (List<FulfillmentStatusType>?) -> Unit)
    fun saveBadgeFulfillmentStatusTypes(fulfillmentStatusTypes: List<FulfillmentStatusType>)

    fun getVehicleYears(onSuccess: (List<VehicleYear>?) -> Unit)
    fun saveVehicleYears(years: List<VehicleYear>)

    fun getVehicleModels(onSuccess: (List<VehicleModel>?) -> Unit)
    fun saveVehicleModels(vehicleModels: List<VehicleModel>)

    fun getVehicleMods(onSuccess: (List<Modification>?) -> Unit)
    fun saveVehicleMods(vehicleMods: List<Modification>)

    fun getAchievementTypes(onSuccess: (List<AchievementType>?) -> Unit)
    suspend fun getAchievementTypes(): List<AchievementType>?
    fun saveAchievementTypes(achievementTypes: List<AchievementType>)

    /**
     * The points table is suspend for both read and write, while rank types mix suspend and
     * callback reads with a plain save.
     */
    suspend fun getPointsTable(): List<PointsTableEntity>?
    suspend fun savePointsTable(pointsTable: List<PointsTableEntity>)
    fun getRankTypes(onSuccess: (List<RankType>?) -> Unit)
    suspend fun getRankTypes(): List<RankType>?
    fun saveRankTypes(rankTypes: List<RankType>)
    /**
     * Badges and awards are stored per userId, so one user's list does not overwrite another's.
     */
    suspend fun getBadges(userId: Int): List<Badge>?
    fun getBadges(userId: Int, onSuccess: (List<Badge>) -> Unit)
    suspend fun saveBadges(userId: Int, badges: List<Badge>)
    suspend fun getAwards(userId: Int): List<AwardEntity>?
    suspend fun saveAwards(userId: Int, awards: List<AwardEntity>)
    suspend fun getMapFilterState(): MapFilterState?
    suspend fun saveMapFilterState(mapFilterState: MapFilterState)
    suspend fun getRanks(): List<RankEntity>?
    suspend fun saveRanks(ranks: List<RankEntity>)
    /**
     * The save takes no eventId, so the key used by getEventResponse must come from the
     * EventResponse itself.
     */
    suspend fun saveEventResponse(eventResponse: EventResponse)
    suspend fun getEventResponse(eventId: Int): EventResponse?
    fun getFirebaseToken(): String
    fun setFirebaseToken(value: String)
    fun getEvFlag(): Boolean
    fun setEvFlag(isEv: Boolean)
    /**
     * True until setHasNotSeenEvNotification records that the EV notification was shown and
     * closed.
     */
    fun checkHasNotSeenEvNotification(): Boolean
    fun setHasNotSeenEvNotification()

    /**
     * Charging stations are kept as Moshi JSON in preferences, like the other non-entity
     * snapshots. The suspend getters give null when nothing is stored; the callback getter then
     * does not call back.
     */
    fun saveChargingStations(chargingStations: List<ChargingStationResponse>?)
    /**
     * Suspend counterpart of saveChargingStations; unlike that method it takes a non-null list.
     */
    suspend fun saveChargingStationsThreaded(chargingStations: List<ChargingStationResponse>)
    fun getChargingStations(onSuccess: (List<ChargingStationResponse>) -> Unit)
    suspend fun getChargingStations(): List<ChargingStationResponse>?
    suspend fun getChargingStationsByTrail(trailId: Int): List<ChargingStationResponse>?

    fun getAllMapDestinations(userId: Int): List<MapDestinationEntity>
    /**
     * Synchronous on both sides and scoped by userId.
     */
    fun saveAllMapDestinations(userId: Int, newDestinations: List<MapDestinationEntity>)

    fun getLatestMinimumAppVersion(): String?
    fun setLatestMinimumAppVersion(version: String?)

    /**
     * Non-null, unlike the nullable minimum app version above.
     */
    fun getLatestAppUpdateVersionSkipped(): String
    fun setLatestAppUpdateVersionSkipped(version: String)

    fun saveAnnouncementCategories(announcementCategories: List<AnnouncementCategory>)
    fun getAnnouncementCategories(onSuccess: (List<AnnouncementCategory>?) -> Unit)

    fun saveAnnouncements(announcements: List<Announcement>)
    fun getAnnouncements(onSuccess: (List<Announcement>?) -> Unit)

    fun getAuthenticatedTrailVisits(): Int
    fun setAuthenticatedTrailVisits(visits: Int)

    /**
     * The getter and setter names differ (RefreshToken vs Refresh); both work on the whole list.
     */
    fun getRefreshTokenTimestamps(): List<Long>
    fun setRefreshTimestamps(timestamps: List<Long>)
    /**
     * Takes no value, so the implementation supplies the timestamp.
     */
    fun addRefreshTimestamp()

    /**
     * Finds a [Trail] by its ID.
     *
     * @param trailId The ID of the trail to be found.
     * @return The trail if found, or null if not found.
     */
    suspend fun findTrailByTrailId(trailId: Int): Trail?

    fun findTrailByTrailId(trailId: Int, onSuccess: (Trail?) -> Unit, onFailure: (error: Throwable) -> Unit)

    fun setLogInSkipped(logInSkipped: Boolean)
    fun getLogInSkipped(): Boolean
    suspend fun getAllCachedEventCheckIns(): List<EventCheckIn>
    suspend fun cacheEventCheckIn(eventCheckIn: EventCheckIn)
    /**
     * Returns a Boolean, so callers can see whether the clear succeeded.
     */
    suspend fun clearCachedEventCheckIn(id: Long): Boolean

    fun saveWeather(weather: TrailWeather)
    /**
     * Weather is saved as a TrailWeather but looked up by a Long trailId, so the key must come
     * from the stored object.
     */
    suspend fun getWeather(trailId: Long): TrailWeather?
    fun getWeather(trailId: Long, onSuccess: (TrailWeather?) -> Unit)
    fun getCachablePhotosHome(): PhotoPaginationCache?
    fun setCachablePhotosHome(photos: PhotoPaginationCache?)
    fun getPreviouslySubmittedVin(): String?
    fun getAuthorizedUser(): AuthorizedUser?
    fun setAuthorizedUser(authorizedUser: AuthorizedUser?)
    /**
     * Paired with shouldShowUgcOverview; both take a non-null userId.
     */
    fun addUserToUGCSeenOverviewList(userId: Int)
    fun shouldShowUgcOverview(userId: Int): Boolean
    /**
     * This and addUserToUGCList accept a nullable userId; the signature does not say what null
     * yields.
     */
    fun userHasAcceptedUgc(userId: Int?): Boolean
    fun addUserToUGCList(userId: Int?)

    fun getUploadGuidelinesAccepted() : Boolean
    /**
     * Trail ids and photo URIs are read and written as whole lists with no add method, so
     * appending one entry means reading, changing and setting the full list.
     */
    fun getSuccessfullyUploadedCheckinTrails() : List<Long>
    fun setSuccessfullyUploadedCheckinTrails(trails: List<Long>)
    fun setUploadGuidelinesAccepted(accepted: Boolean)
    fun getSuccessfullyUploadedPhotoUris(): List<String>
    fun setSuccessfullyUploadedPhotoUris(uris: List<String>)
    /**
     * The callback receives null when no UserInfo is available for that userId.
     */
    fun getUserInfo(userId: Int, onSuccess: (userInfo: UserInfo?) -> Unit)
    suspend fun getAllCachedCheckInsForTrail(userId: Long, trailId: Long): List<CheckIn>?

    suspend fun latestCheckInAtTrail(userId: Long, trailId: Long): CheckIn?
    fun saveUserInfo(userId: Int, userInfo: UserInfo)
    fun hasSeenTrailsOffroadNotification(): Boolean
    fun setHasSeenTrailsOffroadNotification()
    fun isMaintenanceDialogShown(): Boolean
    fun setMaintenanceDialogShown(value: Boolean)
    /**
     * The schedule value is non-null while the last-viewed value is nullable, so only the latter
     * can be unset.
     */
    fun getScheduleCheckInTrailTutorial(): String
    fun getCheckInTrailTutorialLastViewed(): String?
    fun setScheduleCheckInTrailTutorial(value: String)
    fun setCheckInTrailTutorialLastViewed(value: String)

    /**
     * Profile and vehicle are held as single nullable snapshots; passing null to the setters is
     * allowed.
     */
    fun getUserProfile(): UserProfile?
    fun setUserProfile(userProfile: UserProfile?)
    fun getVehicle(): Vehicle?
    fun setVehicle(vehicle: Vehicle?)
}
