/*
 * Keeps the app's local state in two stores. Flags, counters, small strings and Moshi-serialized
 * objects go into SharedPreferences under the keys declared below. Lists of entities go into
 * ObjectBox boxes. Callers get three access styles: callback methods run on AsyncTask and deliver
 * results on the main thread, suspend methods switch to Dispatchers.IO, and a few methods touch a
 * store directly on the calling thread. Refresh-token timestamps and the UGC user sets are also
 * kept in memory; they are loaded in init and written back on every change while this instance's
 * lock is held. Most list saves replace the whole box, and many reads report an empty box as null.
 */
package com.obdaren.JeepBOH.data.persistentStore

import android.content.SharedPreferences
import android.net.Uri
import android.os.AsyncTask
import com.obdaren.JeepBOH.data.models.AchievementType
import com.obdaren.JeepBOH.data.models.AnnouncementCategory
import com.obdaren.JeepBOH.data.models.AuthorizedUser
import com.obdaren.JeepBOH.data.models.CachablePagedActivities
import com.obdaren.JeepBOH.data.models.Challenge
import com.obdaren.JeepBOH.data.models.DifficultyRange
import com.obdaren.JeepBOH.data.models.ForecastHourly
import com.obdaren.JeepBOH.data.models.ForecastHourly_
import com.obdaren.JeepBOH.data.models.FulfillmentStatusType
import com.obdaren.JeepBOH.data.models.InAppNotification
import com.obdaren.JeepBOH.data.models.MapFilterState
import com.obdaren.JeepBOH.data.models.Modification
import com.obdaren.JeepBOH.data.models.NativeLand
import com.obdaren.JeepBOH.data.models.Trail
import com.obdaren.JeepBOH.data.models.TrailWeather
import com.obdaren.JeepBOH.data.models.TrailWeather_
import com.obdaren.JeepBOH.data.models.Trail_
import com.obdaren.JeepBOH.data.models.UserFavoriteTrail
import com.obdaren.JeepBOH.data.models.UserFavoriteTrail_
import com.obdaren.JeepBOH.data.models.VehicleModCategory
import com.obdaren.JeepBOH.data.models.VehicleModel
import com.obdaren.JeepBOH.data.models.VehicleYear
import com.obdaren.JeepBOH.data.models.local.PhotoPaginationCache
import com.obdaren.JeepBOH.data.network.models.ChargingStationResponse
import com.obdaren.JeepBOH.data.network.models.EventResponse
import com.obdaren.JeepBOH.data.network.models.toEventResponseEntity
import com.obdaren.JeepBOH.data.network.models.UserProfile
import com.obdaren.JeepBOH.data.network.models.Vehicle
import com.obdaren.JeepBOH.data.persistentStore.entities.Announcement
import com.obdaren.JeepBOH.data.persistentStore.entities.AwardEntity
import com.obdaren.JeepBOH.data.persistentStore.entities.AwardEntity_
import com.obdaren.JeepBOH.data.persistentStore.entities.Badge
import com.obdaren.JeepBOH.data.persistentStore.entities.Badge_
import com.obdaren.JeepBOH.data.persistentStore.entities.CheckIn
import com.obdaren.JeepBOH.data.persistentStore.entities.CheckIn_
import com.obdaren.JeepBOH.data.persistentStore.entities.EventCheckIn
import com.obdaren.JeepBOH.data.persistentStore.entities.EventCheckIn_
import com.obdaren.JeepBOH.data.persistentStore.entities.EventResponseEntity
import com.obdaren.JeepBOH.data.persistentStore.entities.EventResponseEntity_
import com.obdaren.JeepBOH.data.persistentStore.entities.FailedPhotoUpload
import com.obdaren.JeepBOH.data.persistentStore.entities.FailedPhotoUpload_
import com.obdaren.JeepBOH.data.persistentStore.entities.MapDestinationEntity
import com.obdaren.JeepBOH.data.persistentStore.entities.PointsTableEntity
import com.obdaren.JeepBOH.data.persistentStore.entities.RankEntity
import com.obdaren.JeepBOH.data.persistentStore.entities.RankType
import com.obdaren.JeepBOH.data.persistentStore.entities.TrailComment
import com.obdaren.JeepBOH.data.persistentStore.entities.TrailComment_
import com.obdaren.JeepBOH.data.persistentStore.entities.UserDestinations
import com.obdaren.JeepBOH.data.persistentStore.entities.UserDestinations_
import com.obdaren.JeepBOH.data.persistentStore.entities.UserInfo
import com.obdaren.JeepBOH.data.persistentStore.entities.UserInfo_
import com.obdaren.JeepBOH.domain.models.MapDestinationType
import com.obdaren.JeepBOH.util.DateUtil
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import io.objectbox.Box
import io.objectbox.BoxStore
import io.objectbox.kotlin.boxFor
import io.objectbox.kotlin.equal
import io.objectbox.query.QueryBuilder
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Takes the ObjectBox store, the preferences file and the Moshi instance. Every box below is
 * opened from boxStore when the instance is built, and the in-memory refresh and UGC collections
 * are loaded from preferences at the same time. A second instance over the same preferences would
 * keep its own in-memory copies, and each copy would overwrite the other's writes.
 */
class PersistentStoreManager(
    val boxStore: BoxStore,
    private val preferences: SharedPreferences,
    private val moshi: Moshi
) : IPersistentStoreManager {

    /**
     * These string values are the keys already on disk, and several differ from their constant
     * names: PREF_USER_PROFILE is stored as "PREF_PROPOSED_USER_PROFILE" and
     * PREF_LATEST_SHIPPING_VER as "PREF_LATEST_VER". Changing a value leaves the earlier data
     * unread under its old key.
     */
    companion object {
        private const val INITIAL_WARNING_ACCEPTED_KEY = "warning_accepted"
        private const val WALKTHROUGH_ACCEPTED_KEY = "walkthrough_accepted"
        private const val PREF_LOG_IN_SKIPPED = "PREF_LOG_IN_SKIPPED"
        private const val PREF_ACCOUNT_VERIFICATION_WARNING_VIEWED =
            "PREF_ACCOUNT_VERIFICATION_WARNING_VIEWED"
        private const val PREF_AUTHORIZED_USER = "PREF_AUTHORIZED_USER"
        private const val PREF_AUTHENTICATED_TRAIL_VISITS = "PREF_AUTHENTICATED_TRAIL_VISITS"
        private const val PREF_CACHED_PAGE_1_PHOTOS_KEY = "PREF_CACHED_PAGE_1_PHOTOS_KEY"
        private const val PREF_CACHED_PHOTOS_HOME_KEY = "PREF_CACHED_PHOTOS_HOME_KEY"
        private const val PREVIOUSLY_SUBMITTED_VIN = "previously_submitted_vin"
        private const val PREF_USER_PROFILE = "PREF_PROPOSED_USER_PROFILE"
        private const val PREF_VEHICLE_RESPONSE = "PREF_VEHICLE_RESPONSE"
        private const val PREF_CACHED_PAGE_1_ACTIVITIES_KEY = "PREF_CACHED_PAGE_1_ACTIVITIES_KEY"
        private const val PREF_CACHED_CHECK_IN_UPLOADED = "pref_cached_check_in_uploaded"
        private const val PREF_SUCCESSFULLY_UPLOADED_PHOTO = "PREF_SUCCESSFULLY_UPLOADED_PHOTO"
        private const val UPLOADS_GUIDELINES_ACCEPTED_KEY = "guidelines_accepted"
        private const val PREF_LATEST_NOTIFICATION = "PREF_LATEST_NOTIFICATION"
        private const val PREF_APP_REVIEW_CANCELED = "PREF_APP_REVIEW_CANCELED"
        private const val PREF_APP_REVIEW_TIME = "PREF_APP_REVIEW_TIME"
        private const val PREF_TUTORIAL_CHECK_IN_TRAIL_DO_NOT_SHOW =
            "PREF_TUTORIAL_CHECK_IN_DO_NOT_SHOW"
        private const val PREF_IS_MAINTENANCE_DIALOG_SHOWN = "PREF_IS_MAINTENANCE_DIALOG_SHOWN"
        private const val PREF_SCHEDULE_CHECK_IN_TRAIL_TUTORIAL =
            "PREF_SCHEDULE_CHECK_IN_TRAIL_TUTORIAL"
        private const val PREF_CHECK_IN_TRAIL_TUTORIAL_LAST_VIEWED =
            "PREF_CHECK_IN_TRAIL_TUTORIAL_LAST_VIEWED"
        private const val PREF_PREVIOUSLY_VIEWED_PROFILE = "pref_previously_viewed_profile"
        private const val PREF_LATEST_SHIPPING_VER = "PREF_LATEST_VER"
        private const val PREF_LATEST_MINIMUM_VERSION = "PREF_LATEST_MINIMUM_VERSION"
        private const val PREF_CHECKIN_COOL_DOWN = "PREF_CHECKIN_COOL_DOWN"
        /**
         * getCheckinCooldownMinutes returns this 90 when no cooldown is stored, including after
         * deleteUserData removes PREF_CHECKIN_COOL_DOWN.
         */
        private const val PREF_CHECKIN_COOL_DOWN_DEFAULT = 90
        private const val PREF_MAP_FILTER_STATE = "PREF_MAP_FILTER_STATE"
        private const val EV_FLAG = "EV_FLAG"
        private const val FIREBASE_TOKEN = "FIREBASE_TOKEN"
        private const val TRAILSOFFROAD_NOTIFICATION = "TRAILSOFFROAD_NOTIFICATION"
        private const val EV_NOTIFICATION_SEEN = "EV_NOTIFICATION_SEEN"
        private const val PREF_CHARGING_STATIONS = "PREF_CHARGING_STATIONS"
        private const val UGC_ACCEPTED_KEY = "UGC_ACCEPTED_KEY"
        private const val UGC_SEEN_OVERVIEW_KEY = "UGC_SEEN_OVERVIEW_KEY"
        private const val PREF_REFRESH_TIMESTAMPS = "refresh_timestamps_key"
        private const val PREF_ANNOUNCEMENTS_NEW = "PREF_ANNOUNCEMENTS_NEW"
        private const val PREF_ANNOUNCEMENTS_TIMESTAMP = "PREF_ANNOUNCEMENTS_TIMESTAMP"
    }

    /**
     * Shared by the refresh-token timestamps and the uploaded check-in trail ids. It must stay
     * declared above the init block, because Kotlin runs property initializers and init blocks in
     * source order, and init already parses with it.
     */
    private val listLongAdapter: JsonAdapter<List<Long>> =
        moshi.adapter<List<Long>>(
            Types.newParameterizedType(
                List::class.java, Long::class.javaObjectType
            )
        ).serializeNulls()

    /**
     * Serializes the list of successfully uploaded photo URIs stored under
     * PREF_SUCCESSFULLY_UPLOADED_PHOTO.
     */
    private val listStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter<List<String>>(
            Types.newParameterizedType(
                List::class.java, String::class.java
            )
        ).serializeNulls()

    /**
     * Used by both charging-station save methods and by readChargingStations, so the written and
     * the parsed JSON always use the same list format.
     */
    private val chargingStationsAdapter: JsonAdapter<List<ChargingStationResponse>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java, ChargingStationResponse::class.java
            )
        )

    /**
     * Set once at construction from whether a stored authorized user parses, and overwritten only
     * by setAUser. The isAUser() method does not read this field; it checks preferences on every
     * call.
     */
    private var isAUser = getAuthorizedUser() != null
    /**
     * Lives only in memory, so it is false again after every construction of this class and is
     * never written to preferences.
     */
    private var appReviewActive = false

    /**
     * Each box is fetched once here and reused by the methods below.
     */
    private val achievementTypeBox: Box<AchievementType> = boxStore.boxFor()
    private val fulfillmentStatusTypeBox: Box<FulfillmentStatusType> = boxStore.boxFor()
    private val nativeLandsBox: Box<NativeLand> = boxStore.boxFor()
    private val rankTypeBox: Box<RankType> = boxStore.boxFor()
    private val trailBox: Box<Trail> = boxStore.boxFor()
    private val challengeBox: Box<Challenge> = boxStore.boxFor()
    private val failedPhotoUploadBox: Box<FailedPhotoUpload> = boxStore.boxFor()
    private val awardBox: Box<AwardEntity> = boxStore.boxFor()
    private val PointsTableEntityBox: Box<PointsTableEntity> = boxStore.boxFor()
    private val rankEntityBox: Box<RankEntity> = boxStore.boxFor()
    private val trailCommentBox: Box<TrailComment> = boxStore.boxFor()
    private val trailWeatherBox: Box<TrailWeather> = boxStore.boxFor()
    private val trailWeatherHourlyForecastBox: Box<ForecastHourly> = boxStore.boxFor()
    private val checkInBox: Box<CheckIn> = boxStore.boxFor()
    private val badgeBox: Box<Badge> = boxStore.boxFor()
    private val userInfoBox: Box<UserInfo> = boxStore.boxFor()
    private val favoriteTrailsBox: Box<UserFavoriteTrail> = boxStore.boxFor()
    private val vehicleYearBox: Box<VehicleYear> = boxStore.boxFor()
    private val vehicleModelBox: Box<VehicleModel> = boxStore.boxFor()
    private val vehicleModCategoryBox: Box<VehicleModCategory> = boxStore.boxFor()
    private val vehicleModBox: Box<Modification> = boxStore.boxFor()
    private val announcementBox: Box<Announcement> = boxStore.boxFor()
    private val announcementCategoriesBox: Box<AnnouncementCategory> = boxStore.boxFor()
    private val eventCheckInCacheBox: Box<EventCheckIn> = boxStore.boxFor()
    private val mapDestinationBox: Box<MapDestinationEntity> = boxStore.boxFor()

    private var refreshTokenTimestamps = mutableListOf<Long>()

    /**
     * User ids are kept as strings, because SharedPreferences stores only string sets. Each add
     * rewrites the whole set to its key.
     */
    private var usersWhoHaveUGCAccepted = mutableSetOf<String>()
    private var usersWhoHaveSeenUGCOverview = mutableSetOf<String>()
    private val userDestinationsBox: Box<UserDestinations> = boxStore.boxFor()
    /**
     * Holds the same entity type as mapDestinationBox. saveAllMapDestinations uses this box to
     * delete a user's old destination rows.
     */
    private val destinationsBox: Box<MapDestinationEntity> = boxStore.boxFor()
    private val eventResponseBox: Box<EventResponseEntity> = boxStore.boxFor()

    init {
        // When the key is missing, the "[]" default parses to an empty list, so a fresh install
        // starts with no timestamps.
        refreshTokenTimestamps = listLongAdapter.fromJson(
            preferences.getString(
                PREF_REFRESH_TIMESTAMPS,
                "[]"
            ) ?: ""
        )?.toMutableList() ?: mutableListOf()

        // Copies, because the sets returned by SharedPreferences must not be modified
        usersWhoHaveUGCAccepted = preferences.getStringSet(UGC_ACCEPTED_KEY, mutableSetOf())?.toMutableSet() ?: mutableSetOf()
        usersWhoHaveSeenUGCOverview = preferences.getStringSet(UGC_SEEN_OVERVIEW_KEY, mutableSetOf())?.toMutableSet() ?: mutableSetOf()
    }

    /**
     * Returns null when nothing is stored. It also returns null when Moshi throws while parsing,
     * because the exception is swallowed and the variable keeps its initial null. The isAUser
     * field initializer and isAUser() both depend on this result.
     */
    override fun getAuthorizedUser(): AuthorizedUser? {
        var authorizedUser: AuthorizedUser? = null
        preferences.getString(PREF_AUTHORIZED_USER, null)?.let {
            try {
                authorizedUser = moshi.adapter(AuthorizedUser::class.java).fromJson(it)
            } catch (e: Exception) {
            }
            return authorizedUser
        }

        return authorizedUser
    }

    /**
     * Replaces the whole stored user with its JSON. apply updates the in-memory preferences at
     * once and writes to disk later, so a getAuthorizedUser right after this already sees the new
     * value.
     */
    override fun setAuthorizedUser(value: AuthorizedUser?) {
        val editor = preferences.edit()
        editor.putString(PREF_AUTHORIZED_USER, moshi.adapter(AuthorizedUser::class.java).toJson(value))
        editor.apply()
    }

    /**
     * Same pattern as getAuthorizedUser: a missing key or JSON that fails to parse both come back
     * as null.
     */
    override fun getPageOneUserActivities(): CachablePagedActivities? {
        var pagedActivities: CachablePagedActivities? = null
        preferences.getString(PREF_CACHED_PAGE_1_ACTIVITIES_KEY, null)?.let {
            try {
                pagedActivities = moshi.adapter(CachablePagedActivities::class.java).fromJson(it)
            } catch (e: Exception) {
            }
            return pagedActivities
        }

        return pagedActivities
    }

    override fun setPageOneUserActivities(value: CachablePagedActivities?) {
        val editor = preferences.edit()
        editor.putString(PREF_CACHED_PAGE_1_ACTIVITIES_KEY, moshi.adapter(CachablePagedActivities::class.java).toJson(value))
        editor.apply()
    }

    /**
     * Reads the key whose stored string is "PREF_PROPOSED_USER_PROFILE". Unparsable JSON yields
     * null, as in getAuthorizedUser.
     */
    override fun getUserProfile(): UserProfile? {
        var userProfile: UserProfile? = null
        preferences.getString(PREF_USER_PROFILE, null)?.let {
            try {
                userProfile = moshi.adapter(UserProfile::class.java).fromJson(it)
            } catch (e: Exception) {
            }

            return userProfile
        }
        return userProfile
    }

    override fun setUserProfile(value: UserProfile?) {
        val editor = preferences.edit()
        editor.putString(PREF_USER_PROFILE, moshi.adapter(UserProfile::class.java).toJson(value))
        editor.apply()
    }

    /**
     * A missing key and unparsable JSON both yield null.
     */
    override fun getVehicle(): Vehicle? {
        var vehicle: Vehicle? = null
        preferences.getString(PREF_VEHICLE_RESPONSE, null)?.let {
            try {
                vehicle = moshi.adapter(Vehicle::class.java).fromJson(it)
            } catch (e: Exception) {
            }
            return vehicle
        }
        return vehicle
    }

    override fun setVehicle(value: Vehicle?) {
        val editor = preferences.edit()
        editor.putString(PREF_VEHICLE_RESPONSE, moshi.adapter(Vehicle::class.java).toJson(value))
        editor.apply()
    }

    override fun getAccountVerificationWarningViewed(): Boolean {
        return preferences.getBoolean(PREF_ACCOUNT_VERIFICATION_WARNING_VIEWED, false)
    }

    override fun setAccountVerificationWarningViewed(value: Boolean) {
        val editor = preferences.edit()
        editor.putBoolean(PREF_ACCOUNT_VERIFICATION_WARNING_VIEWED, value)
        editor.apply()
    }

    override fun getInitialWarningAccepted(): Boolean {
        return preferences.getBoolean(INITIAL_WARNING_ACCEPTED_KEY, false)
    }

    override fun setInitialWarningAccepted(value: Boolean) {
        val editor = preferences.edit()
        editor.putBoolean(INITIAL_WARNING_ACCEPTED_KEY, value)
        editor.apply()
    }

    override fun getLogInSkipped(): Boolean {
        return preferences.getBoolean(PREF_LOG_IN_SKIPPED, false)
    }

    override fun setLogInSkipped(value: Boolean) {
        val editor = preferences.edit()
        editor.putBoolean(PREF_LOG_IN_SKIPPED, value)
        editor.apply()
    }

    override fun getPreviouslySubmittedVin(): String? {
        return preferences.getString(PREVIOUSLY_SUBMITTED_VIN, null)
    }

    /**
     * SharedPreferences treats putString with null like remove, so passing null clears the stored
     * VIN and the getter goes back to null.
     */
    override fun setPreviouslySubmittedVin(value: String?) {
        val editor = preferences.edit()
        editor.putString(PREVIOUSLY_SUBMITTED_VIN, value)
        editor.apply()
    }

    override fun getWalkthroughViewed(): Boolean {
        return preferences.getBoolean(WALKTHROUGH_ACCEPTED_KEY, false)
    }

    override fun setWalkthroughViewed(value: Boolean) {
        val editor = preferences.edit()
        editor.putBoolean(WALKTHROUGH_ACCEPTED_KEY, value)
        editor.apply()
    }

    override fun getAuthenticatedTrailVisits(): Int {
        // Reads 0 until a count has been stored, and again after deleteUserData removes the key.
        return preferences.getInt(PREF_AUTHENTICATED_TRAIL_VISITS, 0)
    }

    override fun setAuthenticatedTrailVisits(value: Int) {
        val editor = preferences.edit()
        editor.putInt(PREF_AUTHENTICATED_TRAIL_VISITS, value)
        editor.apply()
    }

    override fun getSuccessfullyUploadedCheckinTrails(): List<Long> {
        return try {
            // A missing key parses the "[]" default to an empty list, and any parse failure is
            // caught and also gives an empty list, so callers never get null.
            listLongAdapter.fromJson(preferences.getString(PREF_CACHED_CHECK_IN_UPLOADED, "[]") ?: "") ?: listOf()
        } catch (exception: Exception) {
            listOf()
        }
    }

    /**
     * Overwrites the whole stored list. To add one id, a caller reads the list, appends to it and
     * passes the full result here. The read and the write are separate calls, so no lock spans
     * them.
     */
    override fun setSuccessfullyUploadedCheckinTrails(value: List<Long>) {
        val editor = preferences.edit()
        editor.putString(PREF_CACHED_CHECK_IN_UPLOADED, listLongAdapter.toJson(value))
        editor.apply()
    }

    override fun getSuccessfullyUploadedPhotoUris(): List<String> {
        return try {
            // Same rules as the check-in list: a missing key or malformed JSON both give an empty
            // list.
            listStringAdapter.fromJson(preferences.getString(PREF_SUCCESSFULLY_UPLOADED_PHOTO, "[]") ?: "") ?: listOf()
        } catch (exception: Exception) {
            listOf()
        }
    }

    /**
     * Replaces every stored URI with the given list.
     */
    override fun setSuccessfullyUploadedPhotoUris(value: List<String>) {
        val editor = preferences.edit()
        editor.putString(PREF_SUCCESSFULLY_UPLOADED_PHOTO, listStringAdapter.toJson(value))
        editor.apply()
    }

    override fun getUploadGuidelinesAccepted(): Boolean {
        return preferences.getBoolean(UPLOADS_GUIDELINES_ACCEPTED_KEY, false)
    }

    override fun setUploadGuidelinesAccepted(value: Boolean) {
        val editor = preferences.edit()
        editor.putBoolean(UPLOADS_GUIDELINES_ACCEPTED_KEY, value)
        editor.apply()
    }

    /**
     * Returns null when no notification is stored. There is no try block here, so an exception
     * from Moshi while parsing reaches the caller.
     */
    override fun getLatestNotification(): InAppNotification? {
        preferences.getString(PREF_LATEST_NOTIFICATION, null)?.let {
            return moshi.adapter(InAppNotification::class.java).fromJson(it)
        }

        return null
    }

    override fun setLatestNotification(value: InAppNotification?) {
        val editor = preferences.edit()
        editor.putString(PREF_LATEST_NOTIFICATION, moshi.adapter(InAppNotification::class.java).toJson(value))
        editor.apply()
    }

    override fun getPreviouslyViewedProfile(): Boolean
    {
        return preferences.getBoolean(PREF_PREVIOUSLY_VIEWED_PROFILE, false)
    }

    override fun setPreviouslyViewedProfile(value: Boolean) {
        val editor = preferences.edit()
        editor.putBoolean(PREF_PREVIOUSLY_VIEWED_PROFILE, value)
        editor.apply()
    }

    /**
     * Returns an empty string when no skipped version has been recorded.
     */
    override fun getLatestAppUpdateVersionSkipped(): String =
        preferences.getString(PREF_LATEST_SHIPPING_VER, "") ?: ""

    override fun setLatestAppUpdateVersionSkipped(value: String) {
        val editor = preferences.edit()
        editor.putString(PREF_LATEST_SHIPPING_VER, value)
        editor.apply()
    }

    /**
     * Returns null until a minimum version has been stored. setLatestMinimumAppVersion(null)
     * removes it again.
     */
    override fun getLatestMinimumAppVersion(): String? =
        preferences.getString(PREF_LATEST_MINIMUM_VERSION, null)

    override fun setLatestMinimumAppVersion(value: String?) {
        val editor = preferences.edit()
        editor.putString(PREF_LATEST_MINIMUM_VERSION, value)
        editor.apply()
    }

    /**
     * Falls back to PREF_CHECKIN_COOL_DOWN_DEFAULT, 90, when no value is stored.
     */
    override fun getCheckinCooldownMinutes() =
        preferences.getInt(PREF_CHECKIN_COOL_DOWN, PREF_CHECKIN_COOL_DOWN_DEFAULT)

    override fun setCheckinCooldownMinutes(value: Int) {
        val editor = preferences.edit()
        editor.putInt(PREF_CHECKIN_COOL_DOWN, value)
        editor.apply()
    }

    /**
     * Returns null for a missing key or for JSON that fails to parse.
     */
    override fun getPageOneUserPhotos(): PhotoPaginationCache? {
        var pagedPhotos: PhotoPaginationCache? = null
        preferences.getString(PREF_CACHED_PAGE_1_PHOTOS_KEY, null)?.let {
            try {
                pagedPhotos = moshi.adapter(PhotoPaginationCache::class.java).fromJson(it)
            } catch (e: Exception) {
            }
        }

        return pagedPhotos
    }

    override fun setPageOneUserPhotos(value: PhotoPaginationCache?) {
        val editor = preferences.edit()
        editor.putString(PREF_CACHED_PAGE_1_PHOTOS_KEY, moshi.adapter(PhotoPaginationCache::class.java).toJson(value))
        editor.apply()
    }

    /**
     * Same read as getPageOneUserPhotos, but under PREF_CACHED_PHOTOS_HOME_KEY.
     */
    override fun getCachablePhotosHome(): PhotoPaginationCache? {
        var pagedPhotos: PhotoPaginationCache? = null
        preferences.getString(PREF_CACHED_PHOTOS_HOME_KEY, null)?.let {
            try {
                pagedPhotos = moshi.adapter(PhotoPaginationCache::class.java).fromJson(it)
            } catch (e: Exception) {
            }
        }

        return pagedPhotos
    }

    override fun setCachablePhotosHome(value: PhotoPaginationCache?) {
        val editor = preferences.edit()
        editor.putString(PREF_CACHED_PHOTOS_HOME_KEY, moshi.adapter(PhotoPaginationCache::class.java).toJson(value))
        editor.apply()
    }

    /**
     * Updates only the in-memory field. Nothing is written to preferences, and isAUser() does not
     * consult the field.
     */
    override fun setAUser(isAUser: Boolean) {
        this.isAUser = isAUser
    }

    /**
     * Parses the stored authorized user on every call, so the answer follows setAuthorizedUser and
     * deleteUserData at once.
     */
    override fun isAUser(): Boolean {
        return getAuthorizedUser() != null
    }

    override fun getAppReviewActive(): Boolean {
        return appReviewActive
    }

    /**
     * Memory only; the value is lost when the instance is rebuilt.
     */
    override fun setAppReviewActive(appReviewActive: Boolean) {
        this.appReviewActive = appReviewActive
    }

    override fun getAppReviewCanceled(): Boolean {
        return preferences.getBoolean(PREF_APP_REVIEW_CANCELED, false)
    }

    override fun setAppReviewCanceled(value: Boolean) {
        val editor = preferences.edit()
        editor.putBoolean(PREF_APP_REVIEW_CANCELED, value)
        editor.apply()
    }

    override fun getAppReviewTime(): Long {
        // Reads 0 when no review time was ever saved.
        return preferences.getLong(PREF_APP_REVIEW_TIME, 0)
    }

    override fun setAppReviewTime(value: Long) {
        val editor = preferences.edit()
        editor.putLong(PREF_APP_REVIEW_TIME, value)
        editor.apply()
    }

    override fun isCheckInInstructionsDoNotShow(): Boolean {
        return preferences.getBoolean(PREF_TUTORIAL_CHECK_IN_TRAIL_DO_NOT_SHOW, false)
    }

    override fun setCheckInInstructionsDoNotShow(value: Boolean) {
        val editor = preferences.edit()
        editor.putBoolean(PREF_TUTORIAL_CHECK_IN_TRAIL_DO_NOT_SHOW, value)
        editor.apply()
    }

    override fun isMaintenanceDialogShown(): Boolean =
        preferences.getBoolean(PREF_IS_MAINTENANCE_DIALOG_SHOWN, false)

    override fun setMaintenanceDialogShown(value: Boolean) {
        val editor = preferences.edit()
        editor.putBoolean(PREF_IS_MAINTENANCE_DIALOG_SHOWN, value)
        editor.apply()
    }

    /**
     * Reads the string "0" when nothing has been scheduled; the Elvis branch returns the same "0".
     */
    override fun getScheduleCheckInTrailTutorial(): String = preferences.getString(PREF_SCHEDULE_CHECK_IN_TRAIL_TUTORIAL, "0") ?: "0"

    override fun setScheduleCheckInTrailTutorial(value: String) {
        val editor = preferences.edit()
        editor.putString(PREF_SCHEDULE_CHECK_IN_TRAIL_TUTORIAL, value)
        editor.apply()
    }

    /**
     * Reads the string "0" until a last-viewed value has been stored.
     */
    override fun getCheckInTrailTutorialLastViewed(): String = preferences.getString(PREF_CHECK_IN_TRAIL_TUTORIAL_LAST_VIEWED, "0") ?: "0"

    override fun setCheckInTrailTutorialLastViewed(value: String) {
        val editor = preferences.edit()
        editor.putString(PREF_CHECK_IN_TRAIL_TUTORIAL_LAST_VIEWED, value)
        editor.apply()
    }

    @Synchronized
    override fun addUserToUGCSeenOverviewList(userId: Int) {
        // Adds the id to the set and then writes a copy of it, because the set handed to
        // putStringSet must not be changed afterwards.
        usersWhoHaveSeenUGCOverview.add(userId.toString())

        val editor = preferences.edit()
        editor.putStringSet(UGC_SEEN_OVERVIEW_KEY, usersWhoHaveSeenUGCOverview.toSet())
        editor.apply()
    }

    @Synchronized
    override fun addUserToUGCList(userId: Int?) {
        // The id is turned into text with toString, so a null id is stored as the string "null".
        usersWhoHaveUGCAccepted.add(userId.toString())

        val editor = preferences.edit()
        editor.putStringSet(UGC_ACCEPTED_KEY, usersWhoHaveUGCAccepted.toSet())
        editor.apply()
    }

    @Synchronized
    override fun userHasAcceptedUgc(userId: Int?): Boolean {
        // Looks up the string form of the id. A null id matches only if addUserToUGCList was
        // called with null before.
        return usersWhoHaveUGCAccepted.contains(userId.toString())
    }

    @Synchronized
    override fun shouldShowUgcOverview(userId: Int): Boolean {
        // Stays true for a user until addUserToUGCSeenOverviewList has recorded that user's id.
        return !usersWhoHaveSeenUGCOverview.contains(userId.toString())
    }

    @Synchronized
    override fun addRefreshTimestamp() {
        // Appends the current time in epoch milliseconds and rewrites the whole list. commit
        // writes to disk synchronously on the caller's thread, so the entry is stored when this
        // returns. The list gains one entry per call, and this method sets no limit on its size.
        refreshTokenTimestamps.add(Date().time)
        preferences
            .edit()
            .putString(
                PREF_REFRESH_TIMESTAMPS,
                listLongAdapter.toJson(refreshTokenTimestamps)
            )
            .commit()
    }

    @Synchronized
    override fun setRefreshTimestamps(timestamps: List<Long>) {
        // Stores a copy, so later changes to the caller's list do not reach the stored state.
        refreshTokenTimestamps = timestamps.toMutableList()

        preferences
            .edit()
            .putString(
                PREF_REFRESH_TIMESTAMPS,
                listLongAdapter.toJson(refreshTokenTimestamps)
            )
            .commit()
    }

    override suspend fun saveAwards(userId: Int, awards: List<AwardEntity>) {
        // doAsyncWrite only queues the task, so this suspend function returns before the awards
        // are stored. Inside the task, the user's old awards are deleted, each new award is
        // stamped with the user id, and then all are put. Other users' awards are left alone.
        doAsyncWrite {
            awardBox
                .query()
                .equal(AwardEntity_.userId, userId.toLong())
                .build()
                .remove()

            awards.forEach { it.userId = userId.toLong() }

            awardBox.put(awards)
        }
    }

    override suspend fun getAwards(userId: Int): List<AwardEntity>? {
        return withContext(Dispatchers.IO) {
            // An empty result becomes null, so callers can tell "nothing cached" apart from a real
            // list.
            awardBox
                .query()
                .equal(AwardEntity_.userId, userId.toLong())
                .build()
                .find()
                .let { if (it.isEmpty()) null else it }
        }
    }

    override suspend fun getAchievementTypes(): List<AchievementType>? {
        return withContext(Dispatchers.IO) {
            // Reads every achievement type on the IO dispatcher and returns null for an empty box.
            achievementTypeBox.query().build().find().let { if (it.isEmpty()) null else it }
        }
    }

    override suspend fun saveMapFilterState(mapFilterState: MapFilterState) {
        // commit runs on the IO dispatcher, so the filter state is on disk before this function
        // resumes.
        withContext(Dispatchers.IO) {
            preferences.edit().putString(
                PREF_MAP_FILTER_STATE,
                moshi.adapter(MapFilterState::class.java).toJson(mapFilterState)
            )
                .commit()
        }

    }

    override suspend fun getMapFilterState(): MapFilterState {
        return withContext(Dispatchers.IO) {
            // A stored state that parses returns early through return@withContext. A missing key
            // and a parse failure both fall through to the default.
            preferences.getString(PREF_MAP_FILTER_STATE, null)?.let {
                try {
                    moshi.adapter(MapFilterState::class.java).fromJson(it)
                } catch (e: Exception) {
                    null
                }?.let { return@withContext it }
            }

            // The default shows six destination types, uses an empty string for the second field
            // and allows difficulty 1 to 10.
            MapFilterState(
                setOf(
                    MapDestinationType.CORE_TRAILS,
                    MapDestinationType.DIGITAL_TRAILS,
                    MapDestinationType.LIMITED_TRAILS,
                    MapDestinationType.TRAIL_CHALLENGES,
                    MapDestinationType.EVENTS,
                    MapDestinationType.COMPLETED_TRAILS
                ),
                "",
                DifficultyRange(1, 10)
            )
        }
    }

    override suspend fun getPointsTable(): List<PointsTableEntity>? =
        withContext(Dispatchers.IO) {
            // Returns null for an empty box rather than an empty list.
            PointsTableEntityBox.query()
                .build()
                .find()
                .let { if (it.isEmpty()) null else it }
        }

    override suspend fun savePointsTable(pointsTable: List<PointsTableEntity>) {
        // The old table is removed before the new one is put inside the same queued task, so
        // readers see either the old rows or the new ones once the task has run.
        doAsyncWrite {
            PointsTableEntityBox.removeAll()
            PointsTableEntityBox.put(pointsTable)
        }
    }

    override suspend fun saveRanks(ranks: List<RankEntity>) {
        // Replaces every stored rank in one queued task; this returns before the write happens.
        doAsyncWrite {
            rankEntityBox.removeAll()
            rankEntityBox.put(ranks)
        }
    }

    override suspend fun getRanks(): List<RankEntity>? =
        withContext(Dispatchers.IO) {
            rankEntityBox.query()
                .build()
                .find()
                .let { if (it.isEmpty()) null else it }
        }

    @Synchronized
    override fun getRefreshTokenTimestamps(): List<Long> {
        // Returns a copy, so callers can iterate it while other threads add timestamps.
        return refreshTokenTimestamps.toList()
    }

    override fun saveAchievementTypes(achievementTypes: List<AchievementType>) {
        // The whole box is cleared, then refilled with the given list.
        doAsyncWrite {
            achievementTypeBox.removeAll()

            achievementTypeBox.put(achievementTypes)
        }
    }

    override fun getAchievementTypes(onSuccess: (List<AchievementType>?) -> Unit) {
        // The read runs on a background thread, and onSuccess runs on the main thread through
        // onPostExecute. An empty box is reported as null.
        doAsyncRead({
            if (achievementTypeBox.all.isNotEmpty()) {
                achievementTypeBox.all
            } else {
                null
            }
        }, onSuccess)
    }

    override fun getBadgeFulfillmentStatusTypes(onSuccess: (List<FulfillmentStatusType>?) -> Unit) {
        doAsyncRead({
            // An empty box comes back as null.
            fulfillmentStatusTypeBox.all.let { if (it.isEmpty()) null else it }
        }, onSuccess)
    }

    override fun saveBadgeFulfillmentStatusTypes(fulfillmentStatusTypes: List<FulfillmentStatusType>) {
        doAsyncWrite {
            // Replaces every stored status type in one queued task.
            fulfillmentStatusTypeBox.removeAll()
            fulfillmentStatusTypeBox.put(fulfillmentStatusTypes)
        }
    }

    override fun saveRankTypes(rankTypes: List<RankType>) {
        doAsyncWrite {
            // Replaces every stored rank type in one queued task.
            rankTypeBox.removeAll()
            rankTypeBox.put(rankTypes)
        }
    }

    override suspend fun getRankTypes(): List<RankType>? {
        // This suspend version has no withContext, so the box read runs on whatever dispatcher the
        // caller is using.
        return rankTypeBox.all.let {
            if (it.isEmpty()) null else it
        }
    }

    override fun getRankTypes(onSuccess: (List<RankType>?) -> Unit) {
        doAsyncRead({
            // The callback version reads on an AsyncTask and reports an empty box as null.
            rankTypeBox.all.let {
                if (it.isEmpty()) null else it
            }
        }, onSuccess)
    }

    override fun saveVehicleYears(years: List<VehicleYear>) {
        doAsyncWrite {
            // Replaces every stored vehicle year in one queued task.
            vehicleYearBox.removeAll()
            vehicleYearBox.put(years)
        }
    }

    override fun getVehicleYears(onSuccess: (List<VehicleYear>?) -> Unit) {
        doAsyncRead({
            // An empty box is delivered to onSuccess as null.
            vehicleYearBox.all.let {
                if (it.isEmpty()) null else it
            }
        }, onSuccess)
    }

    override fun saveVehicleModels(vehicleModels: List<VehicleModel>) {
        doAsyncWrite {
            // Replaces every stored vehicle model in one queued task.
            vehicleModelBox.removeAll()
            vehicleModelBox.put(vehicleModels)
        }
    }

    override fun getVehicleModels(onSuccess: (List<VehicleModel>?) -> Unit) {
        doAsyncRead({
            // An empty box is delivered as null.
            if (vehicleModelBox.all.isNotEmpty()) {
                vehicleModelBox.all
            } else {
                null
            }
        }, onSuccess)
    }

    override fun saveNativeLands(nativeLands: List<NativeLand>) {
        doAsyncWrite {
            // Replaces every stored native land in one queued task.
            nativeLandsBox.removeAll()
            nativeLandsBox.put(nativeLands)
        }
    }

    override fun getNativeLands(onSuccess: (List<NativeLand>?) -> Unit) {
        doAsyncRead({
            nativeLandsBox.all.let {
                if (it.isEmpty()) null else it
            }
        }, onSuccess)
    }

    override suspend fun getNativeLands(): List<NativeLand>? {
        // Reads on the IO dispatcher and turns an empty box into null.
        return withContext(Dispatchers.IO) {nativeLandsBox.all.let { if (it.isEmpty()) null else it  } }
    }

    override fun saveVehicleModCategories(modCategories: List<VehicleModCategory>) {
        doAsyncWrite {
            // Replaces every stored modification category in one queued task.
            vehicleModCategoryBox.removeAll()
            vehicleModCategoryBox.put(modCategories)
        }
    }

    override fun getVehicleModCategories(onSuccess: (List<VehicleModCategory>?) -> Unit) {
        doAsyncRead({
            vehicleModCategoryBox.all.let {
                if (it.isEmpty()) null else it
            }
        }, onSuccess)
    }

    override fun saveVehicleMods(vehicleMods: List<Modification>) {
        doAsyncWrite {
            // Replaces every stored modification in one queued task.
            vehicleModBox.removeAll()
            vehicleModBox.put(vehicleMods)
        }
    }

    override fun getVehicleMods(onSuccess: (List<Modification>?) -> Unit) {
        doAsyncRead({
            if (vehicleModBox.all.isNotEmpty()) {
                vehicleModBox.all
            } else {
                null
            }
        }, onSuccess)
    }

    override fun saveFailedPhotoUploads(photoUploads: List<FailedPhotoUpload>) {
        doAsyncWrite {
            // Adds to the box without clearing it first, so earlier failed uploads stay until
            // removeFailedPhotoUpload or deleteUserData removes them.
            failedPhotoUploadBox.put(photoUploads)
        }
    }

    override fun getFailedPhotoUploads(onSuccess: (List<FailedPhotoUpload>) -> Unit) {
        doAsyncRead({
            // Delivers the whole box, which is an empty list rather than null when nothing failed.
            failedPhotoUploadBox.all
        }, onSuccess)
    }

    override fun removeFailedPhotoUpload(uri: Uri) {
        doAsyncWrite {
            // Matches the URI text case-insensitively and removes only the first matching row. Any
            // further rows with the same URI remain.
            failedPhotoUploadBox.query()
                .equal(
                    FailedPhotoUpload_.photoUri,
                    uri.toString(),
                    QueryBuilder.StringOrder.CASE_INSENSITIVE
                )
                .build()
                .findFirst()?.run {
                    failedPhotoUploadBox.remove(id)
                }
        }
    }

    override fun saveTrails(trails: List<Trail>) {
        doAsyncWrite {
            // Both boxes are emptied before either is refilled. As a result, challenges from
            // earlier trail sets that are missing from the new list do not survive.
            trailBox.removeAll()
            challengeBox.removeAll()
            trailBox.put(trails)
            // Without ObjectBox's bytecode transformer a plain list isn't stored with its trail, so
            // the challenges are also kept in their own box, one per trail set; see withChallenges.
            challengeBox.put(trails.flatMap { it.challenges.orEmpty() }.distinctBy { it.trailSetId })
        }
    }

    /** Stored trails whose challenges the store didn't keep get those of their trail sets back (one read of the box). */
    private fun List<Trail>.withChallenges(): List<Trail> {
        // The box is read at most once per call, and not at all when every trail already has its
        // challenges.
        val challenges by lazy { challengeBox.all }
        // Example: a stored trail 12 with no challenges gets every stored challenge whose trailIds
        // contain 12, such as one with trailIds [12, 15]. A trail that still has its own
        // challenges is returned unchanged.
        return map { trail -> if (trail.challenges.isNullOrEmpty()) trail.copy(challenges = challenges.filter { trail.trailId in it.trailIds }) else trail }
    }

    /**
     * Wraps a single trail in a list so it goes through the same restore step as whole lists.
     */
    private fun Trail.withChallenges(): Trail = listOf(this).withChallenges().single()

    override fun getTrails(onSuccess: (List<Trail>?) -> Unit) {
        doAsyncRead({
            // Returns null when no trails are stored; otherwise it returns every trail with its
            // challenges restored, delivered on the main thread.
            if (trailBox.all.isNotEmpty()) trailBox.all.withChallenges() else null
        }, onSuccess)
    }

    override suspend fun getTrails(): List<Trail>? {
        return withContext(Dispatchers.IO) {
            // Same as the callback version but on the IO dispatcher: an empty box gives null,
            // anything else comes back with its challenges restored.
            val query = trailBox.query().build()

            query.find().let { dbTrails ->
                if (dbTrails.isEmpty()) {
                    null
                } else {
                    dbTrails.withChallenges()
                }
            }
        }
    }

    override suspend fun findTrailByTrailId(trailId: Int): Trail? {
        return withContext(Dispatchers.IO) {
            // The trailId is widened to Long to match the stored property. When no trail matches,
            // the result is null.
            trailBox.query()
                .equal(Trail_.trailId, trailId.toLong())
                .build()
                .findFirst()
                ?.withChallenges()
        }
    }

    override fun findTrailByTrailId(
        trailId: Int,
        onSuccess: (Trail?) -> Unit,
        onFailure: (Throwable) -> Unit
    ) {
        // doAsyncReadWithErrorCallback runs on the calling thread, so onSuccess or onFailure has
        // already run when this returns. A missing trail goes to onSuccess as null, not to
        // onFailure.
        doAsyncReadWithErrorCallback({
            trailBox.query()
                .equal(Trail_.trailId, trailId.toLong())
                .build()
                .findFirst()
                ?.withChallenges()
        }, onSuccess, onFailure)
    }

    override fun saveComment(comment: TrailComment) {
        doAsyncWrite {
            // Put inserts the comment, or updates it when its id already names a stored row.
            trailCommentBox.put(comment)
        }
    }

    override fun getCommentsForTrail(trailId: Int, onSuccess: (List<TrailComment>) -> Unit) {
        doAsyncRead({
            // Delivers an empty list, not null, when the trail has no stored comments.
            trailCommentBox.query().equal(TrailComment_.trailId, trailId.toLong()).build().find()
        }, onSuccess)
    }

    override fun getWeather(trailId: Long, onSuccess: (TrailWeather?) -> Unit) {
        doAsyncRead({
            // Forecast rows are linked to their weather row by the weather's box id, stored in
            // trailDBId, and not by the trailId. They are loaded separately and attached before
            // delivery.
            trailWeatherBox.let { weatherBox ->
                weatherBox.query()
                    .equal(TrailWeather_.trailId, trailId)
                    .build()
                    .findFirst()
                    ?.let {
                        it.forecastHourly = trailWeatherHourlyForecastBox
                            .query()
                            .equal(ForecastHourly_.trailDBId, it.id)
                            .build()
                            .find()
                        it
                    }
            }
        }, onSuccess)
    }

    /**
     * Suspend version of the weather read, with the same forecast linking by box id, on the IO
     * dispatcher.
     */
    override suspend fun getWeather(trailId: Long): TrailWeather? {
        return withContext(Dispatchers.IO) {
            trailWeatherBox.let { weatherBox ->
                weatherBox.query()
                    .equal(TrailWeather_.trailId, trailId)
                    .build()
                    .findFirst()
                    ?.let {
                        it.forecastHourly = trailWeatherHourlyForecastBox
                            .query()
                            .equal(ForecastHourly_.trailDBId, it.id)
                            .build()
                            .find()
                        it
                    }
            }
        }
    }

    override fun saveUserTrailCheckInCount(userId: Int, trailId: Int, count: Int) {
        // One int per user and trail; user 3 on trail 42 is stored under "user_3_trail_42".
        val key = "user_${userId}_trail_${trailId}"
        preferences.edit().putInt(key, count).apply()
    }

    override fun getUserTrailCheckInCount(userId: Int, trailId: Int): Int? {
        val key = "user_${userId}_trail_${trailId}"
        // A missing key reads as -1 and is returned as null, so a stored count of -1 also reads as
        // null.
        return preferences.getInt(key, -1).takeIf { it != -1 }
    }

    override suspend fun getAllCachedCheckInsForTrail(userId: Long, trailId: Long): List<CheckIn> {
        return withContext(Dispatchers.IO) {
            // Returns only the check-ins at this trail that are not yet marked uploaded.
            checkInBox.query()
                .equal(CheckIn_.userId, userId)
                .equal(CheckIn_.uploaded, false)
                .equal(CheckIn_.trailId, trailId)
                .build()
                .find()
        }
    }

    override fun getAllCachedCheckIns(userId: Long, onSuccess: (List<CheckIn>) -> Unit) {
        doAsyncRead({
            // Returns every check-in of the user that is not yet marked uploaded, across all
            // trails.
            checkInBox.query()
                .equal(CheckIn_.userId, userId)
                .equal(CheckIn_.uploaded, false)
                .build()
                .find()
        }, onSuccess)
    }

    override fun markCachedCheckinAsUploaded(checkIn: CheckIn) {
        doAsyncWrite {
            // The flag is set inside the queued task, and put then updates the row with the
            // check-in's id. The row stays stored but drops out of the cached check-in queries.
            checkIn.uploaded = true
            checkInBox.put(checkIn)
        }
    }

    override fun deleteCachedCheckin(checkIn: CheckIn) {
        doAsyncWrite {
            // Removes the row by the entity's id in a queued task.
            checkInBox.remove(checkIn)
        }
    }

    override fun getAllCachedComments(onSuccess: (List<TrailComment>) -> Unit) {
        doAsyncRead({
            // Delivers every stored comment for every trail.
            trailCommentBox.all
        }, onSuccess)
    }

    override fun clearCachedComment(comment: TrailComment) {
        doAsyncWrite {
            // Deletes by the comment's box id.
            trailCommentBox.remove(comment.id)
        }
    }

    override fun saveWeather(weather: TrailWeather) {
        // Runs in order. First the callback form of getWeather loads any earlier weather for the
        // same trail. Then, in its callback, that weather and its forecasts are deleted. Finally a
        // new write stores the given weather and its forecasts.
        getWeather(weather.trailId) {
            it?.let {
                // This callback runs from onPostExecute, so the removal of the old forecasts and
                // weather happens on the main thread.
                trailWeatherHourlyForecastBox
                    .query()
                    .equal(ForecastHourly_.trailDBId, it.id)
                    .build()
                    .remove()

                trailWeatherBox.remove(it.id)
            }

            // This write is queued from inside the callback, so it always runs after the old rows
            // have been removed.
            doAsyncWrite {
                // put returns the new row's id. Each forecast is stamped with it, so later
                // getWeather calls can find them. Example: the new weather gets id 9, so each
                // forecast gets trailDBId 9.
                val weatherBoxId = trailWeatherBox.put(weather)
                weather.forecastHourly?.let { forecasts ->
                    forecasts.map {
                        it.trailDBId = weatherBoxId
                        it
                    }.forEach { forecastHourly ->
                        trailWeatherHourlyForecastBox.put(forecastHourly)
                    }
                }
            }
        }
    }

    override fun saveCheckIn(checkIn: CheckIn) {
        doAsyncWrite {
            // Put inserts the check-in, or updates it when its id already names a stored row.
            checkInBox.put(checkIn)
        }
    }

    override fun getCheckin(checkInId: Long, onSuccess: (CheckIn) -> Unit) {
        // Reads the box on the caller's thread and calls onSuccess before returning.
        onSuccess(checkInBox.get(checkInId))
    }

    override suspend fun latestCheckInAtTrail(userId: Long, trailId: Long): CheckIn? {
        return withContext(Dispatchers.IO) {
            // Negating the comparison sorts by submitted in descending order, so the first result
            // is the newest. For example, with submitted values 100 and 200, the check-in at 200
            // is returned.
            checkInBox.query()
                .equal(CheckIn_.userId, userId)
                .equal(CheckIn_.trailId, trailId)
                .sort { o1, o2 -> o1.submitted.compareTo(o2.submitted) * -1 }
                .build()
                .find()
                .firstOrNull()
        }
    }

    /**
     * onSuccess gets null when the user has no stored check-in.
     */
    override fun getPreviousCheckinAnyTrail(userId: Int, onSuccess: (CheckIn?) -> Unit) {
        // Uses the same newest-first sort as latestCheckInAtTrail, but over all of the user's
        // check-ins.
        doAsyncRead({
            checkInBox
                .query()
                .equal(CheckIn_.userId, userId.toLong())
                .sort { o1, o2 -> o1.submitted.compareTo(o2.submitted) * -1 }
                .build()
                .find()
                .firstOrNull()
        }, onSuccess)
    }

    override suspend fun saveBadges(userId: Int, badges: List<Badge>) {
        // Every badge is stamped with the user id before the write, on the caller's thread.
        badges.forEach { it.userId = userId.toLong() }

        // The whole badge box is cleared, not only this user's rows, so afterwards only the given
        // user's badges are stored. doAsyncWriteNew suspends until the write has finished.
        doAsyncWriteNew {
            badgeBox.removeAll()
            badgeBox.put(badges)
        }
    }

    override fun getBadges(userId: Int, onSuccess: (List<Badge>) -> Unit) {
        doAsyncRead({
            // Delivers an empty list, not null, when the user has no badges.
            badgeBox.query().equal(Badge_.userId, userId.toLong()).build().find()
        }, onSuccess)
    }

    override suspend fun getBadges(userId: Int): List<Badge>? {
        return withContext(Dispatchers.IO) {
            // Same query as the callback version, but an empty result becomes null.
            badgeBox.query()
                .equal(Badge_.userId, userId.toLong())
                .build()
                .find()
                .let { if (it.isEmpty()) null else it }
        }
    }

    override fun saveUserInfo(userId: Int, userInfo: UserInfo) {
        // The user id is stamped on the object before anything is stored.
        userInfo.userId = userId.toLong()
        // This clears the favorites at once on the caller's thread. The user-info rows are cleared
        // later, inside the queued task.
        favoriteTrailsBox.removeAll()

        // Only one UserInfo row is kept: the box is emptied before the given one is put.
        doAsyncWrite {
            userInfoBox.removeAll()
            userInfoBox.put(userInfo)

            userInfo.favoriteTrails.forEach { trail ->
                trail.userInfoDBId = userInfo.userId
                favoriteTrailsBox.put(trail)
            }
        }
    }

    override fun getUserInfo(userId: Int, onSuccess: (UserInfo?) -> Unit) {
        doAsyncRead({

            // Looks up the single row for this user id and returns null when there is none.
            val query = userInfoBox.query().equal(UserInfo_.userId, userId.toLong()).build()
            query.findFirst()?.apply {
                // Favorites are loaded separately by userInfoDBId and replace whatever list the
                // entity came back with.
                favoriteTrails =
                    favoriteTrailsBox.query()
                        .equal(UserFavoriteTrail_.userInfoDBId, this.userId)
                        .build()
                        .find()
            }
        }, onSuccess)
    }

    override fun setEvFlag(isEv: Boolean) {
        // Stored with apply, so a getEvFlag right after already sees the new value.
        preferences.edit().putBoolean(EV_FLAG, isEv).apply()
    }

    override fun getEvFlag() = preferences.getBoolean(EV_FLAG, false)

    override fun setHasSeenTrailsOffroadNotification() {
        // Only sets the flag. No method here resets it; deleteUserData removes the key.
        preferences.edit().putBoolean(TRAILSOFFROAD_NOTIFICATION, true).apply()
    }

    override fun hasSeenTrailsOffroadNotification() =
        preferences.getBoolean(TRAILSOFFROAD_NOTIFICATION, false)

    override fun setHasNotSeenEvNotification() {
        // Stores true under EV_NOTIFICATION_SEEN, so checkHasNotSeenEvNotification returns false
        // from then on.
        preferences.edit().putBoolean(EV_NOTIFICATION_SEEN, true).apply()
    }

    override fun checkHasNotSeenEvNotification() =
        !preferences.getBoolean(EV_NOTIFICATION_SEEN, false)

    override fun saveChargingStations(chargingStations: List<ChargingStationResponse>?) {
        // Replaces the stored list. apply returns before the disk write finishes, but later reads
        // on this preferences object already see the new value.
        preferences.edit().putString(PREF_CHARGING_STATIONS, chargingStationsAdapter.toJson(chargingStations)).apply()
    }

    /**
     * commit writes synchronously, so the list is stored when this returns.
     */
    override suspend fun saveChargingStationsThreaded(chargingStations: List<ChargingStationResponse>) {
        withContext(Dispatchers.IO) {
            preferences.edit().putString(PREF_CHARGING_STATIONS, chargingStationsAdapter.toJson(chargingStations)).commit()
        }
    }

    override fun getChargingStations(onSuccess: (List<ChargingStationResponse>) -> Unit) {
        // readChargingStations maps a missing, malformed or empty list to null, and in that case
        // onSuccess is never called.
        doAsyncRead({ readChargingStations() }, { it?.let(onSuccess) })
    }

    override suspend fun getChargingStations(): List<ChargingStationResponse>? =
        withContext(Dispatchers.IO) { readChargingStations() }

    override suspend fun getChargingStationsByTrail(trailId: Int): List<ChargingStationResponse>? =
        withContext(Dispatchers.IO) {
            // Filters the stored stations by trail. When the trail has none, or nothing is stored,
            // the result is null. For example, if no station has trailId 8, null is returned for
            // trail 8.
            readChargingStations()?.filter { it.trailId == trailId }?.let { if (it.isEmpty()) null else it }
        }

    /**
     * A missing key, unparsable JSON and an empty list all read as null.
     */
    private fun readChargingStations(): List<ChargingStationResponse>? =
        preferences.getString(PREF_CHARGING_STATIONS, null)?.let {
            // A parse exception is caught here and turned into null, so readers never see it.
            try {
                chargingStationsAdapter.fromJson(it)
            } catch (e: Exception) {
                null
            }
        }?.let { if (it.isEmpty()) null else it }

    override fun setFirebaseToken(value: String) {
        preferences.edit().putString(FIREBASE_TOKEN, value).apply()
    }

    /**
     * Returns an empty string when no token has been stored.
     */
    override fun getFirebaseToken() = preferences.getString(FIREBASE_TOKEN, "") ?: ""

    override suspend fun cacheEventCheckIn(eventCheckIn: EventCheckIn) {
        withContext(Dispatchers.IO) {
            // At most one cached check-in is kept per user and event. When one already exists, the
            // new one is dropped and the stored one is left unchanged.
            eventCheckInCacheBox.query()
                .equal(EventCheckIn_.userId, eventCheckIn.userId)
                .equal(EventCheckIn_.eventId, eventCheckIn.eventId)
                .build()
                .findFirst()
                ?: run {
                    // Did not find this check in to already exist.
                    eventCheckInCacheBox.put(eventCheckIn)
                }
        }
    }

    override suspend fun getAllCachedEventCheckIns(): List<EventCheckIn> {
        return withContext(Dispatchers.IO) {
            // Returns every cached event check-in for all users, or an empty list.
            eventCheckInCacheBox.query().build().find()
        }
    }

    override suspend fun clearCachedEventCheckIn(id: Long): Boolean {
        return withContext(Dispatchers.IO) {
            // Box.remove returns true only when a row with that id existed and was deleted.
            eventCheckInCacheBox.remove(id)
        }
    }

    /**
     * Runs operation on AsyncTask's background thread and hands its result to onSuccess in
     * onPostExecute, which AsyncTask runs on the main thread.
     */
    private class AsyncRead<T>(
        private val operation: () -> T,
        private val onSuccess: (T) -> Unit
    ) : AsyncTask<Void, Void, T>() {

        override fun doInBackground(vararg params: Void?): T {
            return operation()
        }

        override fun onPostExecute(result: T) {
            super.onPostExecute(result)
            onSuccess(result)
        }
    }

    /**
     * Fire-and-forget background task: no result and no completion callback, so callers cannot
     * wait for it.
     */
    private class AsyncWrite(private val operation: () -> Unit) : AsyncTask<Void, Void, Void>() {
        override fun doInBackground(vararg p0: Void?): Void? {
            operation()
            return null
        }
    }

    private fun doAsyncWrite(operation: () -> Unit) {
        // Returns as soon as the task is queued. AsyncTask.execute runs tasks one at a time on its
        // shared serial executor, so tasks issued through this helper and doAsyncRead run in the
        // order they were queued.
        AsyncWrite(operation).execute()
    }

    private suspend fun doAsyncWriteNew(operation: () -> Unit) =
        withContext(Dispatchers.IO) { operation.invoke() }

    private fun <T> doAsyncRead(operation: () -> T, onSuccess: (T) -> Unit) {
        // The result reaches onSuccess on the main thread after the background read.
        AsyncRead(operation, onSuccess).execute()
    }

    private fun <T> doAsyncReadWithErrorCallback(
        readOperation: () -> T,
        onSuccess: (T) -> Unit,
        onFailure: (Throwable) -> Unit
    ) {
        // Runs entirely on the caller's thread. Because onSuccess is called inside the try, an
        // exception thrown by onSuccess is also passed to onFailure.
        try {
            onSuccess(readOperation())
        } catch (exception: Exception) {
            onFailure(exception)
        }
    }

    private fun deleteUserDataBoxes() {
        // Clears only the per-user boxes listed here. Trails, awards, ranks, vehicle data,
        // announcements and event caches are not touched.
        doAsyncWrite {
            failedPhotoUploadBox.removeAll()
            checkInBox.removeAll()
            badgeBox.removeAll()
            userInfoBox.removeAll()
            favoriteTrailsBox.removeAll()
        }
    }

    override fun getPropertyLastUpdate(key: String, defValue: Long): Long {
        // The key is chosen by the caller and shares this preferences file with the keys above.
        // Keys used here are not removed by deleteUserData.
        return preferences.getLong(key, defValue)
    }

    override fun setPropertyLastUpdate(key: String, value: Long) {
        preferences.edit().putLong(key, value).apply()
    }

    override fun saveAnnouncements(announcements: List<Announcement>) {
        // Runs on the caller's thread: the stored announcements are replaced at once, and the new
        // count is written before this returns.
        announcementBox.removeAll()
        announcementBox.put(announcements)

        var count = 0
        // Counts the announcements whose converted timestamp is greater than the last view time.
        // Example: with a last view of 1000 and timestamps converting to 900, 1500 and null, the
        // count is 1.
        announcements.filter {
            val timestamp = DateUtil.convertTimestampToLong(it.newsTimestamp)
            timestamp != null && timestamp > getLastAnnouncementsViewTimestamp()
        }
            .forEach {
                // Math.addExact throws ArithmeticException instead of wrapping if the count would
                // overflow an Int.
                count =
                    Math.addExact(count, 1)
            }
        // Replaces the stored count rather than adding to it, so the count reflects only this
        // latest list.
        setNewAnnouncementsCount(count)
    }

    override fun saveAnnouncementCategories(announcementCategories: List<AnnouncementCategory>) {
        doAsyncWrite {
            // Replaces every stored category in one queued task.
            announcementCategoriesBox.removeAll()
            announcementCategoriesBox.put(announcementCategories)
        }
    }

    override fun getAnnouncements(onSuccess: (List<Announcement>?) -> Unit) {
        doAsyncRead({
            // An empty box is delivered to onSuccess as null.
            if (announcementBox.all.isNotEmpty()) {
                announcementBox.all
            } else {
                null
            }
        }, onSuccess)
    }

    override fun getAnnouncementCategories(onSuccess: (List<AnnouncementCategory>?) -> Unit) {
        doAsyncRead({
            // An empty box is delivered as null.
            if (announcementCategoriesBox.all.isNotEmpty()) {
                announcementCategoriesBox.all
            } else {
                null
            }
        }, onSuccess)
    }

    override fun getLastAnnouncementsViewTimestamp(): Long {
        // Reads 0 until the announcements are viewed, so before then every announcement with a
        // convertible positive timestamp counts as new.
        return preferences.getLong(PREF_ANNOUNCEMENTS_TIMESTAMP, 0)
    }

    override fun setLastAnnouncementsViewTimestamp() {
        val editor = preferences.edit()
        // The view time and the zero count go in one editor and one apply, so both values change
        // together.
        editor.putLong(PREF_ANNOUNCEMENTS_TIMESTAMP, DateUtil.timeSinceEpoch())
        editor.putInt(PREF_ANNOUNCEMENTS_NEW, 0)
        editor.apply()
    }

    override fun getNewAnnouncementsCount(): Int {
        // Reads 0 when no count has been stored.
        return preferences.getInt(PREF_ANNOUNCEMENTS_NEW, 0)
    }

    override fun setNewAnnouncementsCount(value: Int) {
        val editor = preferences.edit()
        editor.putInt(PREF_ANNOUNCEMENTS_NEW, value)
        editor.apply()
    }

    override fun deleteUserData() {
        // Box clearing is only queued, so the boxes may still hold data when this method returns.
        deleteUserDataBoxes()
        // Uses the same lock as the @Synchronized timestamp methods, so a concurrent
        // addRefreshTimestamp cannot write into the list being dropped.
        synchronized(this) { refreshTokenTimestamps = mutableListOf() }
        // All listed keys are removed through one editor and a single apply. Keys not listed
        // survive, including the UGC sets, map filter state, charging stations, the Firebase
        // token, app version and tutorial keys, and the announcement keys. The in-memory UGC sets
        // are not cleared either.
        listOf(
            PREF_AUTHORIZED_USER,
            PREF_CACHED_PAGE_1_ACTIVITIES_KEY,
            PREF_USER_PROFILE,
            PREF_VEHICLE_RESPONSE,
            PREF_ACCOUNT_VERIFICATION_WARNING_VIEWED,
            INITIAL_WARNING_ACCEPTED_KEY,
            PREF_LOG_IN_SKIPPED,
            PREVIOUSLY_SUBMITTED_VIN,
            WALKTHROUGH_ACCEPTED_KEY,
            PREF_AUTHENTICATED_TRAIL_VISITS,
            PREF_CACHED_CHECK_IN_UPLOADED,
            PREF_SUCCESSFULLY_UPLOADED_PHOTO,
            UPLOADS_GUIDELINES_ACCEPTED_KEY,
            PREF_LATEST_NOTIFICATION,
            PREF_PREVIOUSLY_VIEWED_PROFILE,
            PREF_CHECKIN_COOL_DOWN,
            PREF_CACHED_PAGE_1_PHOTOS_KEY,
            PREF_APP_REVIEW_CANCELED,
            PREF_APP_REVIEW_TIME,
            EV_FLAG,
            TRAILSOFFROAD_NOTIFICATION,
            EV_NOTIFICATION_SEEN,
            PREF_REFRESH_TIMESTAMPS
        ).fold(preferences.edit()) { editor, s -> editor.remove(s) }
            .apply()
    }

    override fun saveAllMapDestinations(userId: Int, newDestinations: List<MapDestinationEntity>) {
        // Runs the lookup, deletion and put in one ObjectBox transaction on the caller's thread,
        // so readers never see a user with a partly replaced list.
        boxStore.runInTx {
            userDestinationsBox.query(UserDestinations_.userId.equal(userId)).build().findFirst()
                .apply {
                    var result = this
                    // A user with no UserDestinations row gets a new one holding the given
                    // destinations.
                    if (result == null) {
                        result = UserDestinations(userId = userId).apply {
                            destinations.addAll(newDestinations)
                        }
                    } else {
                        // The old destination entities are deleted from their box before the list
                        // is refilled, so replaced destinations do not stay behind as unreferenced
                        // rows.
                        destinationsBox.remove(result!!.destinations)
                        result!!.destinations.clear()
                        result!!.destinations.addAll(newDestinations)
                    }

                    // Puts the row in both branches, inserting a new one or updating the existing
                    // one.
                    userDestinationsBox.put(result)
                }
        }
    }

    override fun getAllMapDestinations(userId: Int): List<MapDestinationEntity> {
        // Runs on the caller's thread and returns an empty list when the user has no stored
        // destinations.
        return userDestinationsBox.query(UserDestinations_.userId.equal(userId)).build().findFirst()?.destinations ?: emptyList()
    }

    override suspend fun saveEventResponse(eventResponse: EventResponse) {
        withContext(Dispatchers.IO) {
            // Stores the response, reusing the id of an existing entity with the same event id
            eventResponse
                .toEventResponseEntity()
                .let { eventResponseEntity ->
                    eventResponseBox.query().equal(EventResponseEntity_.eventId, eventResponseEntity.eventId).build().findFirst().let { existingEventResponseEntity ->
                        existingEventResponseEntity?.let {
                            // Example: if event 30 is already stored with id 5, the new entity is
                            // copied with id 5, and put overwrites row 5 instead of adding a
                            // second row for event 30.
                            eventResponseEntity.copy(id = existingEventResponseEntity.id).let {
                                eventResponseBox.put(it)
                            }
                        } ?: kotlin.run {
                            eventResponseBox.put(eventResponseEntity)
                        }
                    }
                }
        }
    }

    override suspend fun getEventResponse(eventId: Int): EventResponse? {
        return withContext(Dispatchers.IO) {
            // The eventId is widened to Long to match the stored property, and the entity is
            // converted back to the network model; when no row matches, the result is null.
            eventResponseBox.query().equal(EventResponseEntity_.eventId, eventId.toLong()).build().findFirst()?.toEventResponse()
        }
    }

}
