/*
 * Serves as the single data gateway behind IDataManager. Each request is answered from an
 * in-memory field, the persistent store or the network manager. Network results are usually
 * written back to memory and the store, and stored data answers when the network fails. Callback
 * methods and suspend methods returning Result sit side by side for many of the same data. Many
 * calls share the sign-in state: currentUser, plus the authenticated-calls flag held by both the
 * auth client and the network manager. Auth errors start refreshCredentials through
 * refreshTokenIfNecessary, limited by stored refresh timestamps. Offline check-ins, comments and
 * failed photo uploads are kept in the store for a later upload, and map destinations flow through
 * StateFlows filtered by a persisted filter state.
 */
package com.obdaren.JeepBOH.data

import android.app.Activity
import android.app.Application
import android.location.Location
import android.net.Uri
import com.auth0.android.authentication.AuthenticationException
import com.auth0.android.result.Credentials
import com.obdaren.JeepBOH.R
import com.obdaren.JeepBOH.data.models.AchievementType
import com.obdaren.JeepBOH.data.models.AuthorizedUser
import com.obdaren.JeepBOH.data.models.ErrorBodyResponse
import com.obdaren.JeepBOH.data.models.FulfillmentStatusType
import com.obdaren.JeepBOH.data.models.InAppNotification
import com.obdaren.JeepBOH.data.models.Modification
import com.obdaren.JeepBOH.data.models.NativeLand
import com.obdaren.JeepBOH.data.models.Trail
import com.obdaren.JeepBOH.data.models.VehicleModCategory
import com.obdaren.JeepBOH.data.models.VehicleModel
import com.obdaren.JeepBOH.data.models.VehicleYear
import com.obdaren.JeepBOH.data.network.BohAuthClient
import com.obdaren.JeepBOH.data.network.INetworkManager
import com.obdaren.JeepBOH.data.network.models.CheckInResponse
import com.obdaren.JeepBOH.data.network.models.ChargingStationResponse
import com.obdaren.JeepBOH.data.network.models.UserProfile
import com.obdaren.JeepBOH.data.network.models.Vehicle
import com.obdaren.JeepBOH.data.persistentStore.IPersistentStoreManager
import com.obdaren.JeepBOH.data.persistentStore.entities.Badge
import com.obdaren.JeepBOH.data.persistentStore.entities.RankType
import com.obdaren.JeepBOH.data.reviewmanager.IReviewManager
import com.obdaren.JeepBOH.ui.common.rank.RankVisual
import com.obdaren.JeepBOH.util.getTodayMilliseconds
import timber.log.Timber
import java.util.Date
import com.obdaren.JeepBOH.data.persistentStore.entities.UserInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.obdaren.JeepBOH.data.models.TrailCheckInsState
import com.obdaren.JeepBOH.data.persistentStore.entities.CheckIn
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import com.obdaren.JeepBOH.data.models.ActivityData
import com.obdaren.JeepBOH.data.models.BadgeRequest
import com.obdaren.JeepBOH.data.models.Event
import com.obdaren.JeepBOH.data.models.EventFilter
import com.obdaren.JeepBOH.data.models.PagedData
import com.obdaren.JeepBOH.data.models.PagedData.Companion.asPagedData
import com.obdaren.JeepBOH.data.models.CachablePagedActivities.Companion.asCachablePagedActivities
import com.obdaren.JeepBOH.data.models.CheckInError
import com.obdaren.JeepBOH.data.persistentStore.entities.TrailComment
import com.obdaren.JeepBOH.util.DateUtil
import com.obdaren.JeepBOH.BadgeOfHonorApp
import com.obdaren.JeepBOH.data.models.local.PhotoPaginationCache
import com.obdaren.JeepBOH.data.models.local.toCache
import com.obdaren.JeepBOH.domain.models.Page
import com.obdaren.JeepBOH.domain.models.PhotoData
import com.obdaren.JeepBOH.util.isNetworkAvailable
import com.obdaren.JeepBOH.data.models.TrailWeather
import com.obdaren.JeepBOH.data.persistentStore.entities.FailedPhotoUpload
import kotlin.jvm.internal.Ref
import retrofit2.HttpException
import com.obdaren.JeepBOH.data.models.AppUpdateData
import com.obdaren.JeepBOH.data.network.AppUpdateStatus
import com.obdaren.JeepBOH.data.network.models.AppUpdateResponse
import com.obdaren.JeepBOH.data.network.models.BadgeOrderStatusResponse
import com.obdaren.JeepBOH.data.network.models.TrailRatingBody
import com.obdaren.JeepBOH.data.network.models.TrailSuggestion
import com.obdaren.JeepBOH.util.AppVersionUtil
import android.Manifest
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import com.obdaren.JeepBOH.data.exceptions.LocationPermissionNotGrantedException
import com.obdaren.JeepBOH.data.models.UserFavoriteTrail
import com.obdaren.JeepBOH.data.network.analytics.jsonObjectBuilder
import com.obdaren.JeepBOH.data.network.analytics.TypeFlow
import com.obdaren.JeepBOH.data.network.analytics.TypeStatus
import com.obdaren.JeepBOH.data.network.models.ApiLeaderboardResponse
import com.obdaren.JeepBOH.data.network.models.UserProfileUpdateResponse
import com.google.android.gms.location.LocationServices
import kotlinx.coroutines.tasks.await
import org.json.JSONObject
import com.obdaren.JeepBOH.data.models.AnnouncementCategory
import com.obdaren.JeepBOH.data.network.models.ChargingStationPowerTypeResponse
import com.obdaren.JeepBOH.data.network.models.UgcResponse
import com.obdaren.JeepBOH.data.persistentStore.entities.Announcement
import kotlinx.coroutines.async
import kotlinx.coroutines.isActive
import java.util.concurrent.CancellationException
import com.obdaren.JeepBOH.data.models.DifficultyRange
import com.obdaren.JeepBOH.data.models.MapCoordinates
import com.obdaren.JeepBOH.data.models.MapFilterState
import com.obdaren.JeepBOH.data.network.MixpanelEvent
import com.obdaren.JeepBOH.data.models.User
import com.obdaren.JeepBOH.data.network.models.toEvent
import com.obdaren.JeepBOH.data.persistentStore.entities.EventCheckIn
import com.obdaren.JeepBOH.domain.models.Award
import com.obdaren.JeepBOH.domain.models.MapDestination
import com.obdaren.JeepBOH.domain.models.MapDestinationType
import com.obdaren.JeepBOH.domain.models.PointsTableRow
import com.obdaren.JeepBOH.domain.models.Rank
import com.obdaren.JeepBOH.domain.models.TrailSet
import com.obdaren.JeepBOH.domain.models.toMapMarkerItem
import com.obdaren.JeepBOH.ui.common.maps.MapMarkerItem
import com.obdaren.JeepBOH.ui.common.maps.MultiPinListIds
import com.obdaren.JeepBOH.ui.main.events.details.CheckInResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

//region Typealiases
typealias UpdatableLocation = Updatable<Location>
/**
 * Callback shapes used by the callback-style methods: Success receives the value, Error a
 * DataManagerError and Failure a raw Exception.
 */
typealias Success<T> = (T) -> Unit
/**
 * Declarations in the same package outrank Kotlin's default imports, so a bare Error anywhere in
 * this package means this callback type and not kotlin.Error.
 */
typealias Error = (DataManagerError) -> Unit
typealias Failure = (Exception) -> Unit
//endregion

class DataManager(internal val application: Application,
                  internal val authClient: BohAuthClient,
                  internal val persistentStoreManager: IPersistentStoreManager,
                  internal val networkManager: INetworkManager,
                  private val reviewManager: IReviewManager) : IDataManager {

    /**
     * Refresh rate limit read by canPostUser: a sign-in or refresh is allowed only while fewer
     * than REFRESH_LOCKOUT_COUNT stored refresh timestamps fall within the last
     * REFRESH_LOCKOUT_DURATION milliseconds.
     */
    companion object {
        private const val REFRESH_LOCKOUT_COUNT = 5
        private const val REFRESH_LOCKOUT_DURATION = 60000

        /**
         * Store keys passed to the Updatable wrappers for the charging station list and the user's
         * last location.
         */
        private const val CHARGING_STATION_KEY = "CHARGING_STATION_KEY"
        private const val USERS_LAST_LOCATION_KEY = "USERS_LAST_LOCATION_KEY"
    }

    /**
     * Reads the network manager's isReachable. checkinToEvent, uploadCachedData and the favorite
     * and proposed-profile error paths branch on it.
     */
    override fun isNetworkReachable(): Boolean {
        return networkManager.isReachable
    }

    // Authorized User
    internal var currentUser: AuthorizedUser? = null

    /**
     * Reads only the in-memory user. It stays null until cachedLogIn, logIn or a refresh sets it,
     * and sign-out sets it back to null.
     */
    override fun getCurrentUser(): AuthorizedUser? {
        return currentUser
    }

    /**
     * Writes memory and the store together, so passing null also removes the stored user that
     * cachedLogIn would otherwise restore.
     */
    override fun setCurrentUser(currentUser: AuthorizedUser?) {
        this.currentUser = currentUser

        persistentStoreManager.setAuthorizedUser(currentUser)
    }

    /**
     * Holds the profile last fetched for the signed-in user. getUserProfile below reads the store
     * instead, while getUserProfileProposed falls back to this field.
     */
    internal var userProfile: UserProfile? = null

    override fun getUserProfile(): UserProfile? {
        return persistentStoreManager.getUserProfile()
    }

    /**
     * Keeps the field and the stored profile in step; sign-out passes null to clear both.
     */
    override fun setUserProfile(userProfile: UserProfile?) {
        this.userProfile = userProfile
        persistentStoreManager.setUserProfile(userProfile)
    }

    /**
     * The flag properties and getter and setter pairs from here down to
     * setCheckInInstructionsDoNotShow keep no state in this class; each read and write goes
     * straight to the persistent store.
     */
    override var accountVerificationWarningViewed: Boolean get() {
        return persistentStoreManager.getAccountVerificationWarningViewed()
    }

    set(accountVerificationWarningViewed) {
        persistentStoreManager.setAccountVerificationWarningViewed(accountVerificationWarningViewed)
    }

    override var initialWarningAccepted: Boolean get() {
        return persistentStoreManager.getInitialWarningAccepted()
    }

    set(initialWarningAccepted) {
        persistentStoreManager.setInitialWarningAccepted(initialWarningAccepted)
    }

    override fun getLogInSkipped(): Boolean {
        return persistentStoreManager.getLogInSkipped()
    }

    override fun setLogInSkipped(logInSkipped: Boolean) {
        persistentStoreManager.setLogInSkipped(logInSkipped)
    }

    /**
     * Turns the stored strings back into Uris, keeping the stored order.
     */
    override fun getSuccessfullyUploadedPhotoUris(): List<Uri> {
        val successfullyUploadedPhotoUris = persistentStoreManager.getSuccessfullyUploadedPhotoUris()
        val mutablePhotoUris: MutableList<Uri> = mutableListOf()
        for (uriString in successfullyUploadedPhotoUris) {
            Uri.parse(uriString)?.let { mutablePhotoUris.add(it) }
        }
        return mutablePhotoUris
    }

    /**
     * Replaces the whole stored list; addUriToSuccessfullyUploaded appends a single entry instead.
     */
    override fun setSuccessfullyUploadedPhotoUris(photoUris: List<Uri>) {
        val mutablePhotoUris = photoUris.map { it.toString() }

        persistentStoreManager.setSuccessfullyUploadedPhotoUris(mutablePhotoUris)
    }

    override var previouslySubmittedVin: String? get() {
        return persistentStoreManager.getPreviouslySubmittedVin()
    }

    set(previouslySubmittedVin) {
        persistentStoreManager.setPreviouslySubmittedVin(previouslySubmittedVin)
    }

    /**
     * The getter hands out a mutable copy, so changing the returned list does not change the
     * store; a change must be written back through the setter.
     */
    override var successfullyUploadedCheckinTrails: List<Long> get() {
        return persistentStoreManager.getSuccessfullyUploadedCheckinTrails().toMutableList()
    }

    set(checkins) {
        persistentStoreManager.setSuccessfullyUploadedCheckinTrails(checkins.toList())
    }

    override var walkthroughViewed: Boolean get() {
        return persistentStoreManager.getWalkthroughViewed()
    }

    set(walkthroughViewed) {
        persistentStoreManager.setWalkthroughViewed(walkthroughViewed)
    }

    override fun getUploadGuidelinesAccepted(): Boolean {
        return persistentStoreManager.getUploadGuidelinesAccepted()
    }

    override fun setUploadGuidelinesAccepted(uploadGuidelinesAccepted: Boolean) {
        persistentStoreManager.setUploadGuidelinesAccepted(uploadGuidelinesAccepted)
    }

    override fun getLatestNotification(): InAppNotification? {
        return persistentStoreManager.getLatestNotification()
    }

    override fun setLatestNotification(latestNotification: InAppNotification?) {
        persistentStoreManager.setLatestNotification(latestNotification)
    }

    override fun getLatestAppUpdateVersionSkipped(): String {
        return persistentStoreManager.getLatestAppUpdateVersionSkipped()
    }

    override fun setLatestAppUpdateVersionSkipped(version: String) {
        persistentStoreManager.setLatestAppUpdateVersionSkipped(version)
    }

    override fun getPreviouslyViewedProfile(): Boolean {
        return persistentStoreManager.getPreviouslyViewedProfile()
    }

    override fun setPreviouslyViewedProfile(previouslyViewedProfile: Boolean) {
        persistentStoreManager.setPreviouslyViewedProfile(previouslyViewedProfile)
    }

    override var authenticatedTrailVisits: Int get() {
        return persistentStoreManager.getAuthenticatedTrailVisits()
    }

    set(authenticatedTrailVisits) {
        persistentStoreManager.setAuthenticatedTrailVisits(authenticatedTrailVisits)
    }

    override fun getCheckinCooldownMinutes(): Int {
        return persistentStoreManager.getCheckinCooldownMinutes()
    }

    override fun setCheckinCooldownMinutes(checkinCooldownMinutes: Int) {
        persistentStoreManager.setCheckinCooldownMinutes(checkinCooldownMinutes)
    }

    override fun isCheckInInstructionsDoNotShow(): Boolean {
        return persistentStoreManager.isCheckInInstructionsDoNotShow()
    }

    override fun setCheckInInstructionsDoNotShow(checkInInstructionsDoNotShow: Boolean) {
        persistentStoreManager.setCheckInInstructionsDoNotShow(checkInInstructionsDoNotShow)
    }

    /**
     * Stamps the tutorial as viewed with the value from getTodayMilliseconds, stored as a string
     * and parsed back with toLong in isShowTrailCheckInTutorial.
     */
    override fun checkInTrailTutorialLastViewed() {
        persistentStoreManager.setCheckInTrailTutorialLastViewed(getTodayMilliseconds().toString())
    }

    /**
     * Decides from three stored values whether the check-in tutorial should appear: the
     * do-not-show flag, the schedule interval and the last-viewed stamp.
     */
    override fun isShowTrailCheckInTutorial(): Boolean {
        // A set do-not-show flag hides the tutorial in every branch below.
        val checkInTrailTutorial = !persistentStoreManager.isCheckInInstructionsDoNotShow()

        val scheduleCheckInTrailTutorial = persistentStoreManager.getScheduleCheckInTrailTutorial().toLong()
        val lastViewed = persistentStoreManager.getCheckInTrailTutorialLastViewed()?.toLong() ?: 0L

        // A zero schedule, or a tutorial never viewed, leaves only the flag to decide. Otherwise
        // the tutorial returns once more than the interval has passed. Example: with a schedule of
        // 1000, last viewed at 5000 and today at 6500, 1500 > 1000, so it shows; with today at
        // 5800 it stays hidden.
        return if (scheduleCheckInTrailTutorial == 0L || lastViewed == 0L) {
            checkInTrailTutorial
        }
        else {
            checkInTrailTutorial && (getTodayMilliseconds() - lastViewed > scheduleCheckInTrailTutorial)
        }
    }

    // Auth0
    // CHECK TO SEE IF REFRESH IS CALLED TOO MANY TIMES PER MINUTE
    @Synchronized
    private fun canPostUser() : Boolean {
        // Drops timestamps older than the lockout window and writes the shorter list back, so the
        // store only grows by the attempts fetchAuthorizedUser records.
        val cachedTimestamps = persistentStoreManager.getRefreshTokenTimestamps()

        val currentTime = Date().time
        val timestamps = cachedTimestamps.mapNotNull {
            if (it > currentTime - REFRESH_LOCKOUT_DURATION) it else null
        }

        persistentStoreManager.setRefreshTimestamps(timestamps)

        // The + 1 counts the attempt about to be made. With four timestamps inside the last 60000
        // ms, 4 + 1 <= 5 allows it; with five, 6 > 5 refuses. This method only counts;
        // fetchAuthorizedUser adds the timestamp. Being @Synchronized, it shares its monitor with
        // the synchronized(this) block there.
        return timestamps.count() + 1 <= REFRESH_LOCKOUT_COUNT
    }

    /**
     * Gets credentials from the auth client, renewing them when needed, then reloads the user
     * through fetchAuthorizedUser. The rate-limit refusal passes an AuthenticationException to
     * onError; every other failure passes null.
     */
    override fun refreshCredentials(
        onSuccess: (AuthorizedUser) -> Unit,
        onError: (AuthenticationException?) -> Unit) {

        // Loads the user for the given credentials, or fails when there are none
        fun continueWithRefresh(credentials: Credentials?) {
            // On success the user becomes current and RefreshedUserHandler receives it. A fetch
            // error is only logged by name and becomes onError(null).
            credentials?.let {
                fetchAuthorizedUser(it, onSuccess = { user ->
                    setCurrentUser(user)
                    RefreshedUserHandler(this, onSuccess).invoke(user)
                }, onError = { error ->
                    Timber.i("failed to fetch initial data, error: ${error.name}")
                    onError.invoke(null)
                })
            } ?: onError.invoke(null)
        }

        // Refused before the auth client is touched when canPostUser reports that the per-minute
        // allowance is used up.
        if (!canPostUser()) {
            onError.invoke(AuthenticationException("Refresh limit reached."))
            return
        }

        // When renewal fails, the error is logged with the current user id (or -1 with nobody
        // signed in), and the credential the client still holds is used only if it has not
        // expired.
        authClient.getCredentialsAndRefreshIfNeeded(
            onGetCredentialsSuccess = { credentials ->
                Timber.i( "cachedLogIn onSuccess")
                continueWithRefresh(credentials)
            },
            onError = { exception ->
                networkManager.loggingManager
                    .logAuth0RenewError(currentUser?.userId ?: -1, exception.message ?: "Auth0 Renew Error")

                var credentials = authClient.getCurrentCredential()
                credentials = credentials?.expiresAt?.let {
                    // Example: an expiresAt one minute in the past fails this test and yields
                    // null. A credential with no expiresAt skips the let and is null too, so
                    // continueWithRefresh reports onError(null).
                    if (it.time >= System.currentTimeMillis()) {
                        credentials
                    } else {
                        null
                    }
                }

                continueWithRefresh(credentials)
            })
    }

    /**
     * Runs the interactive sign-in for the given activity, then loads the user with
     * fetchAuthorizedUser. The same per-minute refresh limit as refreshCredentials is checked
     * first.
     */
    override fun logIn(activity: Activity,
                       onLoading: (Boolean) -> Unit,
                       onSuccess: (AuthorizedUser) -> Unit,
                       onError: (AuthenticationException) -> Unit) {

        if (!canPostUser()) {
            onError.invoke(AuthenticationException("Refresh limit reached."))
            return
        }

        // Both failure paths become an AuthenticationException. A user fetch error carries only
        // the DataManagerError name, while an auth client error keeps its code and description.
        authClient.logIn(activity, onSuccess = { credentials ->
            // Having users UGC instead of token
            fetchAuthorizedUser(credentials, onSuccess = { user ->
                // The login screen asks a user who has not agreed to the UGC agreement, and signs
                // them out again if they decline.
                setCurrentUser(user)
                setAllowAuthCallsFlag(user.accessTokenContainsUserID)
                LogInFetchSuccessCallback(this, onSuccess).invoke(user)
            }) { error ->
                onError.invoke(AuthenticationException(error.name))
            }
        }) { exception ->
            onError.invoke(
                AuthenticationException(exception.getCode(),
                    exception.getDescription())
            )
        }
    }

    /**
     * Restores the stored user without waiting for the network, provided that user has accepted
     * the UGC agreement. Otherwise it reports an AuthenticationException for a missing user or a
     * missing agreement. Either way, a refreshCredentials call follows whose result reaches
     * neither callback; when that refresh succeeds, its own path replaces the current user.
     */
    override fun cachedLogIn(onSuccess: (AuthorizedUser) -> Unit, onError: (AuthenticationException) -> Unit) {
        Timber.i( "Starting cachedLogIn")
        var error: Exception? = null

        // logged in with cached user, will have to refresh the token to remain logged in
        persistentStoreManager.getAuthorizedUser()?.let { user ->
            if (userHasUGCAgreed(user.userId)) {
                // Setting the user and the authenticated-calls flag before onSuccess lets the
                // caller make authenticated requests at once.
                setCurrentUser(user)
                setAllowAuthCallsFlag(user.accessTokenContainsUserID)
                onSuccess.invoke(user)
            } else {
                error = AuthenticationException("User has not agreed to UGC agreement")
            }
        }
            ?:run {
                error = AuthenticationException("No user saved")
            }

        // The cast holds because error is only ever assigned an AuthenticationException above.
        error?.let {
            onError.invoke(it as AuthenticationException)
        }

        refreshCredentials({
            // User should be logged in with credentials and cacheUser
        }, {
        })
    }

    override fun signOut() {
        clearUserContentOnSignOut()
    }

    /**
     * Memory copies of one trail-photos page and of page one of a user's photos. Each holds a
     * single page, so readers check the first photo's trailId or userId before serving it.
     */
    private var cachedPhotosHome: PhotoPaginationCache? = null
    private var cachedUserPhotosPageOne: PhotoPaginationCache? = null

    /**
     * Kept only in memory; nothing in this class persists it or clears it on sign-out.
     */
    override var photosToUpload: MutableList<Uri> = mutableListOf()

    // Ranks
    override val ranks = listOf(
        RankVisual(R.string.profile_rank_title_1, R.drawable.rank_1_rookie, 100, 1, 0.048f),
        RankVisual(R.string.profile_rank_title_2, R.drawable.rank_2_explorer, 800, 2, 0.275f),
        RankVisual(R.string.profile_rank_title_3, R.drawable.rank_3_commander, 2500, 3, 0.501f),
        RankVisual(R.string.profile_rank_title_4, R.drawable.rank_4_pro, 4000, 4, 0.729f),
        RankVisual(R.string.profile_rank_title_5, R.drawable.rank_5_expert, 6500, 5, 1.0f))

    // The network list replaces the stored one; the stored list answers when the network fails.
    override suspend fun getRanks(): Result<List<Rank>> = withContext(Dispatchers.IO) {
        // The network ranks are mapped to domain models, then saved as entities. An empty or
        // missing stored list rethrows the network error, and an exception from the store read
        // inside recoverCatching becomes the failure instead.
        networkManager.getRanks().map { ranks -> ranks.map { it.toDomainModel() } }
            .onSuccess { ranks -> persistentStoreManager.saveRanks(ranks.map { it.toEntity() }) }
            .recoverCatching { error -> persistentStoreManager.getRanks()?.takeIf { it.isNotEmpty() }?.map { it.toModel() } ?: throw error }
    }

    /**
     * Same network-first shape as getRanks, except that a stored table is returned even when
     * empty; only a null store result rethrows the network error.
     */
    override suspend fun getPointsTable(): Result<List<PointsTableRow>> = withContext(Dispatchers.IO) {
        networkManager.getPointsTable().map { rows -> rows.map { it.toDomainModel() } }
            .onSuccess { rows -> persistentStoreManager.savePointsTable(rows.map { it.toEntity() }) }
            .recoverCatching { error -> persistentStoreManager.getPointsTable()?.map { it.toModel() } ?: throw error }
    }

    /**
     * Example: with milestones 100 and 800, 900 points gives the 800 entry and 500 points the 100
     * entry. 50 points reaches none, so the first entry answers.
     */
    override fun getRankFromPoints(points: Int): RankVisual {
        val ranks = this.ranks

        val rank = ranks.lastOrNull { rank ->
            points >= rank.milestone
        }

        return rank ?: ranks.first()
    }

    // Checkin
    internal var currentlyUploadingDataInBackground: Boolean = false

    /**
     * Shared retry counter for check-in uploads in checkinToTrail, checkinToTrailCached and
     * submitAllCachedCheckins. Their auth-error branches refresh and retry only while it is below
     * 1 and raise it before retrying; any successful upload sets it back to 0.
     */
    internal var checkinAttemptCount = 0
    /**
     * Subscribers waiting for a submitAllCachedCheckins result. A non-empty list is treated as a
     * run in progress, and performCallbacks empties it.
     */
    private var cachedCheckinCallbacks = mutableListOf<((Int, Int, ErrorBodyResponse?, DataManagerError?, ) -> Unit)>()

    // Achievements
    internal var achievementTypes: List<AchievementType>? = null

    /**
     * Like vehicleModels, vehicleYears and vehicleModCategories below, this is filled by the first
     * successful network load (vehicle years also from the store). While set, the getter answers
     * from memory without a request, and nothing in this class expires it.
     */
    internal var vehicleMods: List<Modification>? = null

    // Fulfillment Status
    internal var fulfillmentStatusTypes: List<FulfillmentStatusType>? = null

    internal var vehicleModels: List<VehicleModel>? = null

    // Native Lands
    @Volatile
    internal var nativeLands: List<NativeLand>? = null

    // Ranks
    internal var rankTypes: List<RankType>? = null

    // Trails
    internal var trails: List<Trail>? = null

    internal var vehicleYears: List<VehicleYear>? = null

    internal var vehicleModCategories: List<VehicleModCategory>? = null

    // Charging Stations
    internal var chargingStationResponses: Updatable<List<ChargingStationResponse>> =
        Updatable(
            null,
            updateFrequency = Updatable.UpdateFrequency.DAILY,
            persistentStoreManager,
            CHARGING_STATION_KEY
        )

    /**
     * Memory list of badges with UpdateFrequency.ALWAYS and no store key. getUserBadges serves it
     * and asks shouldUpdate whether to refresh in the background.
     */
    internal var userBadges = Updatable<List<Badge>>(
        null,
        updateFrequency = Updatable.UpdateFrequency.ALWAYS
    )

    /**
     * Vehicles keyed by user id, filled only by getVehicleFromNetwork; the suspend getVehicle
     * reads it before the store or the network.
     */
    private val vehicles: HashMap<Int, Vehicle> = hashMapOf()

    /**
     * Runs store writes and flow updates that callers do not wait for.
     */
    private val backgroundScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * Unlike userBadges, the location is persisted under USERS_LAST_LOCATION_KEY with a
     * five-minute update frequency. Volatile makes a new Updatable reference assigned on one
     * thread visible to reads on other threads.
     */
    @Volatile
    private var usersLastLocation = Updatable<Location>(
        null,
        updateFrequency = Updatable.UpdateFrequency.FIVE_MINUTES,
        persistentStoreManager,
        USERS_LAST_LOCATION_KEY
    )


    /**
     * Clears the credentials first, then the signed-in user and profile in memory and store. It
     * also resets the visit count, the per-user flags, the submitted VIN, the cached badges, the
     * memory copy of photo page one and the last location. Shared reference lists such as trails,
     * rank types and charging stations stay loaded.
     */
    private fun clearUserContentOnSignOut()
    {
        authClient.clearCredentials()
        setCurrentUser(null)
        setUserProfile(null)

        authenticatedTrailVisits = 0
        setPreviouslyViewedProfile(false)
        setUploadGuidelinesAccepted(false)
        previouslySubmittedVin = null
        userBadges.set(null)
        cachedUserPhotosPageOne = null
        Timber.i("STZ - User signed out, data cleared")
        usersLastLocation.set(null)
    }

    /**
     * A failure starts a token refresh when it is an auth error and someone is signed in, and the
     * error is still passed on.
     */
    override fun postEmailVerificationRequest(
        email: String,
        onSuccess: ((Unit) -> Unit)?,
        onError: ((DataManagerError) -> Unit)?
    ) {
        networkManager.postEmailVerificationRequest(
            email,
            onSuccess = PostEmailVerificationRequestCallback(onSuccess),
            onError = { error ->
                refreshTokenIfNecessary(error)
                onError?.invoke(error)
            }
        )
    }


    /**
     * Posts the user to the backend, then either renews the token or loads user info and the
     * proposed profile. Both continuations go to handler classes that receive onSuccess, onError
     * and the credentials. A current user whose access token contains the user id is posted with
     * the stored Firebase token; any other case sends the given access token as a Bearer header.
     */
    internal fun fetchAuthorizedUser(credentials: Credentials, onSuccess: (AuthorizedUser) -> Unit, onError: (DataManagerError) -> Unit) {

        // Records the attempt under the same monitor as the @Synchronized canPostUser, so
        // recording and pruning do not interleave. Each call here counts toward the lockout.
        synchronized(this) {
            persistentStoreManager.addRefreshTimestamp()
        }



            // The three branches below share the same success and error handling; only the post
            // call and how it authorizes differ.
            getCurrentUser()?.let { user ->
                if (user.accessTokenContainsUserID == true) {
                    networkManager.postUser(getFirebaseToken(),
                        onSuccess = { userResponse ->
                            setAllowAuthCallsFlag(userResponse.accessTokenContainsUserID)

                            if (userResponse.shouldRenew) {
                                // get updated auth token
                                authClient.refreshToken(
                                    RenewCredentialsSuccessHandler(
                                        userResponse,
                                        this,
                                        onSuccess,
                                        credentials,
                                        onError
                                    ),
                                    onError = RenewCredentialsErrorHandler(
                                        this,
                                        userResponse,
                                        onSuccess,
                                        onError,
                                        credentials
                                    )
                                )
                            }
                            else {
                                // pull in user info
                                this.networkManager.getUserInfo(userResponse.userId, onSuccess =
                                    FetchUserInfoSuccessHandler(
                                        this,
                                        userResponse,
                                        onSuccess,
                                        credentials
                                    ), onError = FetchUserInfoNetworkErrorHandler(
                                        this,
                                        userResponse,
                                        onSuccess,
                                        credentials,
                                        onError
                                    ))

                                // fetch the proposed user profile
                                getUserProfileProposed(
                                    userResponse.userId,
                                    onSuccess = FetchUserProfileIgnorer,
                                    onError = FetchUserInfoErrorIgnorer
                                )
                            }
                        },
                        onError = { error ->
                            Timber.i("failed to receive user response from network, error: ${error.name}")
                            if (error == DataManagerError.SERVER_ERROR) {
                                // A server error turns authenticated calls off. A stored user can
                                // still answer below, but the flag stays off for it.
                                setAllowAuthCallsFlag(false)
                            }

                            persistentStoreManager.getAuthorizedUser()?.let { persistentStoreUser ->
                                setAllowAuthCallsFlag(persistentStoreUser.accessTokenContainsUserID && error != DataManagerError.SERVER_ERROR)
                                // The stored user answers in place of the failed post, and the
                                // in-memory current user is left as it was.
                                onSuccess(persistentStoreUser)
                            } ?: run {
                                // With no stored user, the current user is cleared in memory and
                                // store before the error is reported.
                                setCurrentUser(null)
                                onError(error)
                            }
                        })
                } else {
                    // access token has no user id: authorize with the given credentials
                    networkManager.postUserWithManualAuth(
                        "Bearer " + credentials.accessToken,
                        onSuccess = { userResponse ->
                            setAllowAuthCallsFlag(userResponse.accessTokenContainsUserID)

                            if (userResponse.shouldRenew) {
                                // get updated auth token
                                authClient.refreshToken(
                                    RenewCredentialsSuccessHandler(
                                        userResponse,
                                        this,
                                        onSuccess,
                                        credentials,
                                        onError
                                    ),
                                    onError = RenewCredentialsErrorHandler(
                                        this,
                                        userResponse,
                                        onSuccess,
                                        onError,
                                        credentials
                                    )
                                )
                            }
                            else {
                                // pull in user info
                                this.networkManager.getUserInfo(userResponse.userId, onSuccess =
                                FetchUserInfoSuccessHandler(
                                    this,
                                    userResponse,
                                    onSuccess,
                                    credentials
                                ), onError = FetchUserInfoNetworkErrorHandler(
                                    this,
                                    userResponse,
                                    onSuccess,
                                    credentials,
                                    onError
                                ))

                                // fetch the proposed user profile
                                getUserProfileProposed(
                                    userResponse.userId,
                                    onSuccess = FetchUserProfileIgnorer,
                                    onError = FetchUserInfoErrorIgnorer
                                )
                            }
                        },
                        onError = { error ->
                            Timber.i("failed to receive user response from network, error: ${error.name}")
                            if (error == DataManagerError.SERVER_ERROR) {
                                setAllowAuthCallsFlag(false)
                            }

                            persistentStoreManager.getAuthorizedUser()?.let { persistentStoreUser ->
                                setAllowAuthCallsFlag(persistentStoreUser.accessTokenContainsUserID && error != DataManagerError.SERVER_ERROR)
                                onSuccess(persistentStoreUser)
                            } ?: run {
                                setCurrentUser(null)
                                onError(error)
                            }
                        })
                }
            } ?: run {
                // no current user: authorize with the given credentials
                networkManager.postUserWithManualAuth(
                    "Bearer " + credentials.accessToken,
                    onSuccess = { userResponse ->
                        setAllowAuthCallsFlag(userResponse.accessTokenContainsUserID)

                        if (userResponse.shouldRenew) {
                            // get updated auth token
                            authClient.refreshToken(
                                RenewCredentialsSuccessHandler(
                                    userResponse,
                                    this,
                                    onSuccess,
                                    credentials,
                                    onError
                                ),
                                onError = RenewCredentialsErrorHandler(
                                    this,
                                    userResponse,
                                    onSuccess,
                                    onError,
                                    credentials
                                )
                            )
                        }
                        else {
                            // pull in user info
                            this.networkManager.getUserInfo(userResponse.userId, onSuccess =
                            FetchUserInfoSuccessHandler(
                                this,
                                userResponse,
                                onSuccess,
                                credentials
                            ), onError = FetchUserInfoNetworkErrorHandler(
                                this,
                                userResponse,
                                onSuccess,
                                credentials,
                                onError
                            ))

                            // fetch the proposed user profile
                            getUserProfileProposed(
                                userResponse.userId,
                                onSuccess = FetchUserProfileIgnorer,
                                onError = FetchUserInfoErrorIgnorer
                            )
                        }
                    },
                    onError = { error ->
                        Timber.i("failed to receive user response from network, error: ${error.name}")
                        if (error == DataManagerError.SERVER_ERROR) {
                            setAllowAuthCallsFlag(false)
                        }

                        persistentStoreManager.getAuthorizedUser()?.let { persistentStoreUser ->
                            setAllowAuthCallsFlag(persistentStoreUser.accessTokenContainsUserID && error != DataManagerError.SERVER_ERROR)
                            onSuccess(persistentStoreUser)
                        } ?: run {
                            setCurrentUser(null)
                            onError(error)
                        }
                    })
            }

    }

    /**
     * Pulls in the user info, then the proposed profile, for a user already posted; a renewed
     * token continues here too.
     */
    internal fun fetchAuthorizedUserGetUserInfo(onSuccess: (AuthorizedUser) -> Unit, credentials: Credentials, onError: (DataManagerError) -> Unit, user: User) {
        networkManager.getUserInfo(user.userId, onSuccess = FetchUserInfoSuccessHandler(this, user, onSuccess, credentials),
            onError = FetchUserInfoNetworkErrorHandler(this, user, onSuccess, credentials, onError))
        getUserProfileProposed(user.userId, onSuccess = FetchUserProfileIgnorer, onError = FetchUserInfoErrorIgnorer)
    }

    /**
     * Sets the auth client and the network manager together. This is the only place in this class
     * that sets either, which keeps the two in agreement.
     */
    private fun setAllowAuthCallsFlag(allow: Boolean) {
        authClient.allowAuthenticatedCalls(allow)
        networkManager.allowAuthenticatedCalls = allow
    }

    /**
     * Loads the startup reference data. Charging stations load on their own when the memory copy
     * is empty. Trails come from memory or the network, after which achievement types and further
     * loads follow through fetchInitialAppDataGetMoreData. If the trail request fails, trails,
     * native lands and achievement types are read from the store, and onSuccess is handed to
     * LoadVehicleReferenceData.
     */
    override fun fetchInitialAppData(onSuccess: (Unit) -> Unit, onError: (DataManagerError) -> Unit) {
        Timber.i("fetching trails, achievement types, rank types, fulfillment status types, vehicle years, vehicle models, vehicle mod categories, vehicle mods")

        if ( chargingStationResponses.get() == null)
        {
            // The network list is set in memory and then saved to the store; a failure reads the
            // stored stations into SetChargingStationResponses. This load runs beside the trail
            // loading below and does not hold it up.
            networkManager.getAllChargingStations(onSuccess =
            { chargingStationsResponses: List<ChargingStationResponse> ->
                chargingStationResponses.set(chargingStationsResponses)
                persistentStoreManager.saveChargingStations(chargingStationResponses.get())
            }, onError = { _: DataManagerError ->
                persistentStoreManager.getChargingStations(
                    onSuccess = SetChargingStationResponses(this),
                )
            })
        }


        trails?.let {
            fetchInitialAppDataGetMoreData(this, onError, onSuccess)
        } ?: run {
            // Network trails are kept in memory and saved before the follow-up loads start.
            networkManager.getTrails(onSuccess = { trailsList ->
                this.trails = trailsList
                persistentStoreManager.saveTrails(trailsList)
                fetchInitialAppDataGetMoreData(this, onError, onSuccess)
            }, onError = { error ->
                persistentStoreManager.getTrails(onSuccess = SetTrails(this))
                persistentStoreManager.getNativeLands(onSuccess = SetNativeLands(this))
                persistentStoreManager.getAchievementTypes(onSuccess = LoadVehicleReferenceData(this, onSuccess))
            })
        }
    }

    /**
     * Chains the remaining loads: achievement types first, with RankTypesLoader carrying onSuccess
     * and onError on. Announcement categories load alongside, and their result goes to
     * AnnouncementCategoriesIgnorer.
     */
    private fun fetchInitialAppDataGetMoreData(
        manager: DataManager,
        onError: (DataManagerError) -> Unit,
        onSuccess: (Unit) -> Unit
    ) {
        manager.getAchievementTypes(
            onSuccess = RankTypesLoader(manager, onError, onSuccess),
            onError
        )
        manager.getAnnouncementCategories(onSuccess = AnnouncementCategoriesIgnorer)
    }












    /**
     * Starts from the stored rank types. Once they are read, it asks for native lands and rank
     * types again through the AfterCache handlers. A stored list already in rankTypes makes
     * getRankTypes answer from memory; a null store result leaves rankTypes null, so that call
     * goes to the network.
     */
    fun fetchInitialAppDataAfterCache(
        onSuccess: (Unit) -> Unit,
        onError: (DataManagerError) -> Unit
    )
    {

        persistentStoreManager.getRankTypes({
            this.rankTypes = it

            getNativeLands(onSuccess = AfterCacheNativeLandIgnorer, onError = AfterCacheNativeLandErrorIgnorer)

            getRankTypes(onSuccess = AfterCacheRankTypeIgnorer, onError = AfterCacheRankTypeErrorIgnorer)

        })
    }

    /**
     * Memory first. A network result is kept in memory and saved; on failure a non-empty stored
     * list answers, otherwise the network error is rethrown inside the Result.
     */
    override suspend fun getAchievementTypes(): Result<List<AchievementType>> = withContext(Dispatchers.IO) {
        achievementTypes?.let { return@withContext Result.success(it) }
        networkManager.getAchievementTypes()
            .onSuccess { achievementTypes = it; persistentStoreManager.saveAchievementTypes(it) }
            .recoverCatching { error -> persistentStoreManager.getAchievementTypes()?.takeIf { it.isNotEmpty() } ?: throw error }
    }

    /**
     * Memory, then network with caching. The store fallback goes through AchievementTypesSaver,
     * which also receives a lambda that reports the original network error.
     */
    override fun getAchievementTypes(onSuccess: (List<AchievementType>) -> Unit, onError: (DataManagerError) -> Unit) {
        this.achievementTypes?.let {
            onSuccess(it)
        } ?: run {
            networkManager.getAchievementTypes(
                onSuccess = { receivedAchievementTypes ->
                    this.achievementTypes = receivedAchievementTypes
                    persistentStoreManager.saveAchievementTypes(receivedAchievementTypes)

                    onSuccess(receivedAchievementTypes)
                },
                onError = { error ->
                    refreshTokenIfNecessary(error)
                    persistentStoreManager.getAchievementTypes(AchievementTypesSaver(this, onSuccess) { onError(error) })
                }
            )
        }
    }


    // ############################
    //   User Info
    // ############################

    // Like the callback form, a network failure falls back to the stored user info.
    override suspend fun getUserInfo(userId: Int): Result<UserInfo> =
        networkManager.getUserInfo(userId)
            .onSuccess { persistentStoreManager.saveUserInfo(userId, it) }
            .recoverCatching { error ->
                suspendCoroutine<UserInfo?> { continuation ->
                    persistentStoreManager.getUserInfo(userId) { continuation.resume(it) }
                } ?: throw error
            }

    /**
     * The Boolean passed to onSuccess is false for data fresh from the network and true for the
     * stored fallback. onLimitedCallback runs for every network error, not only a lost connection,
     * and before the store is read.
     */
    override fun getUserInfo(
        userId: Int,
        onSuccess: (UserInfo, Boolean) -> Unit,
        onError: (DataManagerError) -> Unit,
        onLimitedCallback: (() -> Unit)?
    ) {
        val onNetworkSuccess: (UserInfo) -> Unit = { userInfo ->
            persistentStoreManager.saveUserInfo(userId, userInfo)
            onSuccess(userInfo, false)
        }

        // on a network error, fall back to the stored user info
        val onNetworkError: (DataManagerError) -> Unit = { error ->
            refreshTokenIfNecessary(error)
            onLimitedCallback?.invoke()
            persistentStoreManager.getUserInfo(userId) { storedUserInfo ->
                if (storedUserInfo != null) {
                    onSuccess(storedUserInfo, true)
                } else {
                    onError(error)
                }
            }
        }

        networkManager.getUserInfo(userId, onNetworkSuccess, onNetworkError)
    }

    // ############################
    //   Badge Fulfillment Status Type
    // ############################

    override fun getBadgeFulfillmentStatusTypes(onSuccess: (List<FulfillmentStatusType>) -> Unit) {
        // check for cached data first
        fulfillmentStatusTypes?.let {
            onSuccess(it)
            return
        }

        // if we don't have cached data, try calling the network
        networkManager.getBadgeFulfillmentStatusTypes(
            onSuccess = { statusTypes ->
                fulfillmentStatusTypes = statusTypes
                persistentStoreManager.saveBadgeFulfillmentStatusTypes(statusTypes)
                onSuccess(statusTypes)
            },
            onError = { networkError ->
                refreshTokenIfNecessary(networkError)
                // fall back to the persistent store
                persistentStoreManager.getBadgeFulfillmentStatusTypes { storedStatusTypes ->
                    storedStatusTypes?.let {
                        // A null stored list calls neither callback, so the caller gets no answer
                        // when both the network and the store have nothing.
                        fulfillmentStatusTypes = it
                        onSuccess(it)
                    }
                }
            }
        )
    }

    /**
     * Answers from memory first, then the store, then the network.
     */
    override suspend fun getAllNativeLands(): Result<List<NativeLand>> = withContext(Dispatchers.IO) {
        // If we already have them in memory, return immediately
        nativeLands?.let {
            return@withContext Result.success(it)
        }
        
        // Try to get from persistent store
        val storedLands = persistentStoreManager.getNativeLands()
        if (storedLands != null) {
            return@withContext Result.success(storedLands)
        }
        
        // If not in memory or persistent store, fetch from network
        val result = networkManager.getAllNativeLands()
        
        // Pass on the network result, making sure a failure carries an exception
        when {
            result.isSuccess -> result
            result.isFailure -> Result.failure(result.exceptionOrNull() ?: Exception("Unknown error"))
            else -> Result.failure(Exception("Unknown error"))
        }
    }
    
    /**
     * Unlike the callback form, this always asks the network. It keeps only lands whose id appears
     * in the trail's nativeLandIds, so a trail with null nativeLandIds gets an empty list.
     */
    override suspend fun getNativeLandsForTrail(trail: Trail): Result<List<NativeLand>> = withContext(Dispatchers.IO) {
        // Get all native lands
        val allLandsResult = networkManager.getAllNativeLands()
        
        if (!allLandsResult.isSuccess) {
            return@withContext allLandsResult
        }
        
        val allLands = allLandsResult.getOrNull()
        
        // Filter native lands by trail
        val filteredLands = allLands?.filter { land ->
            trail.nativeLandIds?.contains(land.nativeLandId) == true
        }
        
        // filteredLands is null only when the success value itself was null.
        if (filteredLands != null) {
            Result.success(filteredLands)
        } else {
            Result.failure(NullPointerException("Filtered Native Lands is null"))
        }
    }

    /**
     * A failed load still reports success with an empty list, so onError is not called from here.
     */
    override fun getNativeLandsForTrail(trail: Trail, onSuccess: (List<NativeLand>) -> Unit, onError: (DataManagerError) -> Unit) {
        // Get all the native lands through getNativeLands,
        // but return only the ones that belong to the passed-in Trail
        getNativeLands(
            onSuccess = { lands ->
                onSuccess(lands.filter { land ->
                    trail.nativeLandIds?.contains(land.nativeLandId) == true
                })
            },
            onError = {
                onSuccess(emptyList())
            }
        )
    }

    /**
     * Memory, then the network with caching, then the store, which also fills memory. With nothing
     * stored, neither callback runs.
     */
    override fun getNativeLands(onSuccess: (List<NativeLand>) -> Unit, onError: (DataManagerError) -> Unit) {
        nativeLands?.let {
            onSuccess(it)
            return
        }

        networkManager.getAllNativeLands(
            onSuccess = { nativeLands ->
                this.nativeLands = nativeLands
                persistentStoreManager.saveNativeLands(nativeLands)
                onSuccess(nativeLands)
            },
            onError = { networkError ->
                refreshTokenIfNecessary(networkError)
                // fall back to the persistent store
                persistentStoreManager.getNativeLands { storedLands ->
                    storedLands?.let {
                        nativeLands = it
                        onSuccess(it)
                    }
                }
            }
        )
    }


    /**
     * Memory first. A stored list answers at once while a background network fetch refreshes
     * memory and store; with nothing stored, the caller waits for the network.
     */
    override suspend fun getRankTypes(): Result<List<RankType>> = withContext(Dispatchers.IO) {
        rankTypes?.let { return@withContext Result.success(it) }

        persistentStoreManager.getRankTypes()?.let { cachedRankTypes ->
            updateRankTypesInBackground()
            return@withContext Result.success(cachedRankTypes)
        } ?: getRankTypesFromNetwork()
    }

    /**
     * Returns as soon as the job is launched. The fetch runs on backgroundScope, so its outcome
     * never reaches this caller, though a success still updates the caches.
     */
    private suspend fun updateRankTypesInBackground() {
        backgroundScope.launch {
            getRankTypesFromNetwork()
        }
    }

    /**
     * A successful fetch replaces rankTypes and the stored list; a failure leaves both unchanged
     * and is returned as it came.
     */
    internal suspend fun getRankTypesFromNetwork(): Result<List<RankType>> {
        val result = networkManager.getRankTypes()
        if (result.isSuccess) {
            result.getOrNull()?.let {
                rankTypes = it
                persistentStoreManager.saveRankTypes(it)
            }
        }
        return result
    }

    /**
     * Memory, then the network with caching; after a refresh check, a failure reads the store
     * through RankTypesSuccessHandler.
     */
    override fun getRankTypes(
        onSuccess: (List<RankType>) -> Unit,
        onError: (DataManagerError) -> Unit
    ) {
        rankTypes?.let {
            onSuccess(it)
        } ?: networkManager.getRankTypes({
            rankTypes = it
            persistentStoreManager.saveRankTypes(it)
            onSuccess(it)
        }, { dataError ->
            refreshTokenIfNecessary(dataError)
            persistentStoreManager.getRankTypes(RankTypesSuccessHandler(this, onSuccess))
        })
    }

    /**
     * Finds the rank type whose title equals the user's currentRank and maps its rankID. Ids 3
     * through 6 select the four higher drawables in order; any other id, no title match, no rank
     * types or no user gives the first drawable.
     */
    override fun getRankDrawableIdFromCurrentUser(): Int {
        val userRankTitle = getCurrentUser()?.userInfo?.currentRank
        val rank = rankTypes?.firstOrNull { it.title == userRankTitle }
        return when (rank?.rankID) {
            3 -> R.drawable.rank_2_explorer
            4 -> R.drawable.rank_3_commander
            5 -> R.drawable.rank_4_pro
            6 -> R.drawable.rank_5_expert
            else -> R.drawable.rank_1_rookie
        }
    }

    /**
     * Gives the progress within the current rank as a fraction. The lowest milestone is dropped
     * before searching, and if no other milestone is reached the first rank type in its original
     * order is used. Example: milestones 0, 100 and 800, with 500 points and 300 to go. The
     * current milestone is 100, the next rank is at 500 + 300 = 800, and the result is (500 - 100)
     * / (800 - 100), about 0.57.
     */
    override fun getRankProgressPercentage(): Float {
        val currentUser = getCurrentUser()
        val rankTypes = rankTypes
        return if (currentUser != null && rankTypes != null) {
            val sortedRankTypes = rankTypes.sortedBy { it.milestone }.drop(1)
            val currentRank = sortedRankTypes.findLast {
                currentUser.userInfo.totalAchievementPoints >= it.milestone
            } ?: rankTypes.firstOrNull()
            currentRank?.let { rank ->
                if (currentUser.userInfo.pointsUntilNextRank <= 0) {
                    // No points left to the next rank reports full progress; this return leaves
                    // the whole method, not just the let.
                    return 1.0f
                }
                val nextRankPoints = currentUser.userInfo.totalAchievementPoints + currentUser.userInfo.pointsUntilNextRank
                (currentUser.userInfo.totalAchievementPoints.toFloat() - rank.milestone) /
                        (nextRankPoints.toFloat() - rank.milestone)
            } ?: 0f
        } else {
            // With no signed-in user or no rank types loaded, the progress is 0.
            0f
        }
    }

    /**
     * Always asks the network; LatestNotificationSuccessHandler receives onSuccess and this
     * manager.
     */
    override fun getLatestNotification(
        onSuccess: (InAppNotification?) -> Unit,
        onError: (DataManagerError) -> Unit
    ) {
        networkManager.getNotifications(LatestNotificationSuccessHandler(onSuccess, this), { networkManagerError ->
            refreshTokenIfNecessary(networkManagerError)
            onError(networkManagerError)
        })
    }

    /**
     * Reads the signed-in user's stored check-ins for one trail. With nobody signed in it throws
     * IllegalStateException rather than returning a value.
     */
    override suspend fun getAllCachedCheckins(trailId: Int): List<CheckIn> = withContext(Dispatchers.IO) {
        val loggedInUserId = getCurrentUser()?.userId
        loggedInUserId ?: throw IllegalStateException("Current user is null")

        persistentStoreManager.getAllCachedCheckInsForTrail(loggedInUserId.toLong(), trailId.toLong()) ?: throw IllegalStateException("Current user is null")
    }

    /**
     * Runs trailCheckinState for the user and trail on the IO dispatcher.
     */
    override suspend fun getTrailCheckinStateByUserId(userId: Int, trailId: Int): Result<TrailCheckInsState> {
        return withContext(Dispatchers.IO) {
            trailCheckinState(userId, trailId)
        }
    }

    // region IDataManager implementation

    override fun getMyVehicle(
        onSuccess: (vehicle: Vehicle?) -> Unit,
        onError: (error: DataManagerError) -> Unit
    ) {
        // Only the first vehicle of the response is used and saved; a null or empty list reports
        // null and leaves the store alone. On failure the stored vehicle answers only when it
        // belongs to the signed-in user, so with nobody signed in the error is passed on.
        networkManager.getMyVehicle({ vehiclesResponse ->
            val vehicleResponse = vehiclesResponse?.firstOrNull()
            if (vehicleResponse != null) {
                // Copies the response fields into a new Vehicle before saving it.
                val vehicle = Vehicle(
                    vehicleId = vehicleResponse.vehicleId,
                    userId = vehicleResponse.userId,
                    year = vehicleResponse.year,
                    vehicleModelId = vehicleResponse.vehicleModelId,
                    vin = vehicleResponse.vin,
                    imageURL = vehicleResponse.imageURL,
                    proposedImageURL = vehicleResponse.proposedImageURL,
                    vehicleModifications = vehicleResponse.vehicleModifications,
                    ev = vehicleResponse.ev,
                )
                persistentStoreManager.setVehicle(vehicle)
                onSuccess(vehicle)
            } else {
                onSuccess(null)
            }
        }, { error ->
            // Fall back to the stored vehicle if it belongs to the signed-in user
            val vehicle = persistentStoreManager.getVehicle()
            if (vehicle != null &&
                vehicle.userId == getCurrentUser()?.userId
            ) {
                onSuccess(vehicle)
            } else {
                onError(error)
            }
        })
    }

    /**
     * Memory map first, then the store's vehicle if its userId matches (with a background
     * refresh), then the network.
     */
    override suspend fun getVehicle(userId: Int): Result<Vehicle> =
        withContext(Dispatchers.IO) {
            vehicles[userId]?.let { vehicle ->
                return@withContext Result.success(vehicle)
            }

            persistentStoreManager.getVehicle()?.takeIf { it.userId == userId }?.let { vehicle ->
                updateVehicleInBackground(userId)
                return@withContext Result.success(vehicle)
            }

            return@withContext getVehicleFromNetwork(userId)
        }

    /**
     * Launches and returns at once; a failure is dropped, while a success still fills the map and
     * the store through getVehicleFromNetwork.
     */
    private suspend fun updateVehicleInBackground(userId: Int) {
        backgroundScope.launch {
            getVehicleFromNetwork(userId)
        }
    }

    /**
     * A success keeps the vehicle under its user id and saves it; a failure changes nothing and is
     * returned as it came.
     */
    internal suspend fun getVehicleFromNetwork(userId: Int): Result<Vehicle> {
        val result = networkManager.getVehicle(userId)
        if (result.isSuccess) {
            result.getOrNull()?.let {
                vehicles[userId] = it
                persistentStoreManager.setVehicle(it)
            }
        }
        return result
    }

    /**
     * Network first, saving the result; on failure the stored vehicle answers only when its userId
     * equals the requested one.
     */
    override fun getVehicle(
        userId: Int,
        onSuccess: (vehicle: Vehicle?) -> Unit,
        onError: (error: DataManagerError) -> Unit
    ) {
        networkManager.getVehicle(userId, { vehicle ->
            persistentStoreManager.setVehicle(vehicle)
            onSuccess(vehicle)
        }, { error ->
            val vehicle = persistentStoreManager.getVehicle()
            if (vehicle != null) {
                if (vehicle.userId == userId) {
                    onSuccess(vehicle)
                } else {
                    onError(error)
                }
            } else {
                onError(error)
            }
        })
    }

    /**
     * Passes the application's content resolver along with the optional photo Uri; no local cache
     * changes here.
     */
    override fun updateVehicle(
        userId: Int,
        vin: String?,
        year: Int?,
        vehicleModelId: Int?,
        ev: Boolean?,
        photoUri: Uri?,
        onSuccess: (vehicle: Vehicle) -> Unit,
        onError: (error: DataManagerError) -> Unit
    ) {
        networkManager.updateVehicle(
            userId,
            vin,
            year,
            vehicleModelId,
            ev,
            photoUri,
            application.contentResolver,
            onSuccess,
            onError
        )
    }

    override fun createVehicle(
        userId: Int,
        vin: String?,
        year: Int?,
        vehicleModelId: Int?,
        ev: Boolean?,
        photoUri: Uri?,
        onSuccess: (vehicle: Vehicle) -> Unit,
        onError: (error: DataManagerError) -> Unit
    ) {
        networkManager.updateVehicle(
            userId,
            vin,
            year,
            vehicleModelId,
            ev,
            photoUri,
            application.contentResolver,
            onSuccess,
            onError
        )
    }

    override fun deleteVehicle(
        vehicleId: Int,
        onSuccess: (result: Unit) -> Unit,
        onError: (error: DataManagerError) -> Unit
    ) {
        networkManager.deleteVehicle(vehicleId, onSuccess, onError)
    }

    /**
     * Memory, then the network with caching, then the store, which also fills memory; with nothing
     * stored, the network error is passed on.
     */
    override fun getVehicleYears(
        onSuccess: (vehicleYears: List<VehicleYear>) -> Unit,
        onError: (error: DataManagerError) -> Unit
    ) {
        vehicleYears?.let {
            onSuccess(it)
        } ?: run {
            networkManager.getVehicleYears({ vehicleYears ->
                this.vehicleYears = vehicleYears
                persistentStoreManager.saveVehicleYears(vehicleYears)
                onSuccess(vehicleYears)
            }, { e ->
                refreshTokenIfNecessary(e)
                persistentStoreManager.getVehicleYears { vehicleYears ->
                    if (vehicleYears != null) {
                        this.vehicleYears = vehicleYears
                        onSuccess(vehicleYears)
                    } else {
                        onError(e)
                    }
                }
            })
        }
    }

    // endregion

    // region Vehicles

    override fun getVehicleModels(onSuccess: (List<VehicleModel>) -> Unit, onError: (DataManagerError) -> Unit) {
        // return onSuccess(...) returns Unit, so a loaded list ends the method without a request.
        if (vehicleModels != null) return onSuccess(vehicleModels!!)

        networkManager.getVehicleModels(onSuccess = {
            vehicleModels = it
            persistentStoreManager.saveVehicleModels(it)
            return@getVehicleModels onSuccess(it)
        }, onError = { error ->
            refreshTokenIfNecessary(error)
            persistentStoreManager.getVehicleModels {
                if (it != null) onSuccess(it) // fallback to local content
                else onError(error) // error instead of fallback content
            }
        })
    }

    override fun getVehicleModCategories(onSuccess: (List<VehicleModCategory>) -> Unit, onError: (DataManagerError) -> Unit) {
        if (vehicleModCategories != null) return onSuccess(vehicleModCategories!!)

        networkManager.getVehicleModCategories(onSuccess = {
            vehicleModCategories = it
            persistentStoreManager.saveVehicleModCategories(it)
            return@getVehicleModCategories onSuccess(it)
        }, onError = { error ->
            refreshTokenIfNecessary(error)
            persistentStoreManager.getVehicleModCategories {
                if (it != null) onSuccess(it) // fallback to local content
                else onError(error) // error instead of fallback content
            }
        })
    }

    /**
     * Same memory, network and store order as getVehicleModels and getVehicleModCategories.
     */
    override fun getVehicleMods(onSuccess: (List<Modification>) -> Unit, onError: (DataManagerError) -> Unit) {
        if (vehicleMods != null) return onSuccess(vehicleMods!!)

        networkManager.getVehicleModifications(onSuccess = {
            vehicleMods = it
            persistentStoreManager.saveVehicleMods(it)
            return@getVehicleModifications onSuccess(it)
        }, onError = { error ->
            refreshTokenIfNecessary(error)
            persistentStoreManager.getVehicleMods {
                if (it != null) onSuccess(it) // fallback to local content
                else onError(error) // error instead of fallback content
            }
        })
    }

    override fun updateVehicleMods(vehicleId: Int, vehicleMods: List<Int>, onSuccess: (Unit) -> Unit, onError: (DataManagerError) -> Unit) {
        networkManager.updateVehicleModifications(vehicleId, vehicleMods, onSuccess, onError)
    }

    // endregion

    // region Activity

    override fun getAllActivity(page: Int, onSuccess: (PagedData<ActivityData>) -> Unit, onError: (DataManagerError) -> Unit) {
        // Passed straight to the network manager, with no caching and no token refresh on error.
        return networkManager.getAllActivity(page = page, onSuccess = onSuccess, onError = onError)
    }

    override fun getActivityForTrail(trailId: Int, page: Int, onSuccess: (PagedData<ActivityData>) -> Unit, onError: (DataManagerError) -> Unit) {
        val onErrorFallback: (DataManagerError) -> Unit = { error ->
            refreshTokenIfNecessary(error)
            onError(error)
        }

        networkManager.getActivityForTrail(trailId = trailId, page = page, onSuccess = onSuccess, onError = onErrorFallback)
    }

    /**
     * Network only; the callback form below also caches page one and falls back to it.
     */
    override suspend fun getActivityForUser(userId: Int, page: Int): Result<PagedData<ActivityData>> =
        networkManager.getActivityForUser(userId, page)

    /**
     * Page one is saved on success. When the connection is missing it is served from the store,
     * but only if its first entry belongs to the requested user; an empty stored page or another
     * user's page reports the error. Without a connection on a later page, only onLimitedCallback
     * runs.
     */
    override fun getActivityForUser(userId: Int, page: Int, onSuccess: (PagedData<ActivityData>) -> Unit, onError: (DataManagerError) -> Unit, onLimitedCallback: (() -> Unit)?) {
        val onSuccessFallback: (PagedData<ActivityData>) -> Unit = { pagedData ->
            if (page == 1) persistentStoreManager.setPageOneUserActivities(pagedData.asCachablePagedActivities())
            onSuccess(pagedData)
        }

        val onErrorFallback: (DataManagerError) -> Unit = { error ->
            when (error) {
                DataManagerError.NO_NETWORK_CONNECTION -> {
                    onLimitedCallback?.invoke()

                    if (page == 1) {
                        // takeIf gives null for another user's page or an empty page, and the
                        // plain .let still runs on that null, so the else branch reports the
                        // error.
                        persistentStoreManager.getPageOneUserActivities()?.takeIf { it.pagedData.firstOrNull()?.userId == userId }.let {
                            if (it != null) onSuccess(it.asPagedData())
                            else onError(error)
                        }
                    }
                }
                else -> {
                    refreshTokenIfNecessary(error)
                    onError(error)
                }
            }
        }

        networkManager.getActivityForUser(userId = userId, page = page, onSuccess = onSuccessFallback, onError = onErrorFallback)
    }

    // endregion

    // region Check In

    override fun postBadgeRequest(badgeRequest: BadgeRequest, onSuccess: (Boolean) -> Unit, onError: (DataManagerError, ErrorBodyResponse?) -> Unit) {
        // Auth errors start a refresh; the error and any error body still reach the caller.
        val onErrorFallback: (DataManagerError, ErrorBodyResponse?) -> Unit = { error, response ->
            refreshTokenIfNecessary(error)
            onError(error, response)
        }

        networkManager.postBadgeRequest(badgeRequest, onSuccess, onErrorFallback)
    }

    /**
     * A lost connection calls only onLimitedCallback, never onError; other errors refresh the
     * token when needed and are passed on.
     */
    override fun checkInsAtTrail(userId: Int, trailId: Int, onSuccess: (Int) -> Unit, onError: (DataManagerError) -> Unit, onLimitedCallback: (() -> Unit)?) {
        val onErrorFallback: (DataManagerError) -> Unit = { error ->
            when (error) {
                DataManagerError.NO_NETWORK_CONNECTION -> {
                    onLimitedCallback?.invoke()
                }
                else -> {
                    refreshTokenIfNecessary(error)
                    onError(error)
                }
            }
        }

        networkManager.getCheckinsForTrail(trailId = trailId, userId = userId, onSuccess = onSuccess, onError = onErrorFallback)
    }

    /**
     * A success saves the count for the user and trail. A failure is answered by the stored count
     * if there is one, otherwise the network failure is returned.
     */
    override suspend fun checkInsAtTrail(userId: Int, trailId: Int): Result<Int> {
        val result = networkManager.getCheckinsForTrail(trailId, userId)

        // save user check-in count if success or return the stored count on failure.
        if (result.isSuccess) {
            val checkinCount = result.getOrNull() ?: 0
            persistentStoreManager.saveUserTrailCheckInCount(userId, trailId, checkinCount)
        } else {
            val userCheckInCount = persistentStoreManager.getUserTrailCheckInCount(userId, trailId)
            if (userCheckInCount != null) return Result.success(userCheckInCount)
        }

        return result
    }

    // endregion

    // region Events

    override fun getEventFilters(filterIdOffset: Int, onSuccess: (List<EventFilter>) -> Unit, onError: (DataManagerError) -> Unit, onLimitedCallback: (() -> Unit)?) {

        val onErrorFallback: (DataManagerError) -> Unit = { error ->
            when (error) {
                DataManagerError.NO_NETWORK_CONNECTION -> {
                    onLimitedCallback?.invoke()
                }
                else -> {
                    refreshTokenIfNecessary(error)
                    onError(error)
                }
            }
        }

        // Errors follow the checkInsAtTrail pattern: a lost connection only calls
        // onLimitedCallback. EventFiltersSuccessHandler receives filterIdOffset along with the
        // caller's onSuccess.
        networkManager.getEventCategoryTypes(onSuccess = EventFiltersSuccessHandler(onSuccess, filterIdOffset), onError = onErrorFallback)
    }

    // The stored event answers unless a network update is required or nothing is stored; a
    // network failure falls back to the stored event.
    override suspend fun getEvent(eventId: Int, isNetworkUpdateRequired: Boolean): Result<Event> = withContext(Dispatchers.IO) {
        // With nobody signed in, a stored event is converted with user id 0.
        val userId = getCurrentUser()?.userId
        val storedEvent = persistentStoreManager.getEventResponse(eventId)
        if (!isNetworkUpdateRequired && storedEvent != null) {
            return@withContext Result.success(storedEvent.toEvent(userId ?: 0))
        }
        // Without a user the public endpoint answers.
        userId ?: return@withContext suspendCoroutine { continuation ->
            networkManager.getEvent(eventId, { continuation.resume(Result.success(it)) },
                { continuation.resume(Result.failure(DataManagerException(it))) })
        }
        // A fresh response is saved before mapping. On failure the stored response, read before
        // the request, takes its place, or else the error is rethrown.
        networkManager.getAuthedEvent(eventId)
            .onSuccess { persistentStoreManager.saveEventResponse(it) }
            .recoverCatching { error -> storedEvent ?: throw error }
            .map { it.toEvent(userId) }
    }

    /**
     * No caching. A signed-in user gets the authed list converted with their user id; otherwise
     * the public callback is bridged into a Result, with its error wrapped in
     * DataManagerException.
     */
    override suspend fun getEvents(): Result<List<Event>> = withContext(Dispatchers.IO) {
        getCurrentUser()?.let { user ->
            networkManager.getAuthedEvents().map { events -> events.map { it.toEvent(user.userId) } }
        } ?: suspendCoroutine { continuation ->
            networkManager.getEvents({ continuation.resume(Result.success(it)) },
                { continuation.resume(Result.failure(DataManagerException(it))) })
        }
    }

    /**
     * Chooses the authed request when a user is signed in; both requests share handleEventError.
     */
    fun getEvent(eventId: Int, onSuccess: (Event) -> Unit, onError: (DataManagerError) -> Unit, onLimitedCallback: (() -> Unit)?) {

        val onErrorFallback: (DataManagerError) -> Unit = { error ->
            handleEventError(onError, onLimitedCallback, error)
        }

        if (getCurrentUser() != null) {
            networkManager.getAuthedEvent(eventId, onSuccess = onSuccess, onError = onErrorFallback)
        } else {
            networkManager.getEvent(eventId = eventId, onSuccess = onSuccess, onError = onErrorFallback)
        }
    }

    /**
     * A lost connection calls onLimitedCallback first. onError then runs for every error, after
     * the refresh check.
     */
    private fun handleEventError(onError: (DataManagerError) -> Unit, onLimitedCallback: (() -> Unit)?, error: DataManagerError) {
        if (error == DataManagerError.NO_NETWORK_CONNECTION && onLimitedCallback != null) {
            onLimitedCallback()
        }
        refreshTokenIfNecessary(error)
        onError(error)
    }

    // endregion

    fun getEvents(onSuccess: (List<Event>) -> Unit, onError: (DataManagerError) -> Unit, onLimitedCallback: (() -> Unit)?) {
        // Only the authed list has attending set for the current user; public events keep whatever
        // attending value they arrived with.
        getCurrentUser()?.let { currentUser ->
            networkManager.getAuthedEvents({ events ->
                events.forEach { setCurrentUserAttending(it, currentUser.userId) }
                onSuccess(events)
            }, { error ->
                handleEventsError(onError, onLimitedCallback, error)
            })
        } ?: run {
            networkManager.getEvents({ events ->
                onSuccess(events)
            }, { error ->
                this.handleEventsError(onError, onLimitedCallback, error)
            })
        }
    }

    private fun handleEventsError(onError: (DataManagerError) -> Unit, onLimitedCallback: (() -> Unit)?, error: DataManagerError) {
        if (error == DataManagerError.NO_NETWORK_CONNECTION && onLimitedCallback != null) {
            onLimitedCallback()
        }
        refreshTokenIfNecessary(error)
        onError(error)
    }

    /**
     * Sets attending to whether any attendance record of this user is marked attending. A null
     * attendance list leaves attending unchanged.
     */
    internal fun setCurrentUserAttending(event: Event, userId: Int) {
        event.userEventAttendance?.let { attendances ->
            event.attending = attendances.any { it.userId == userId && it.isAttending }
        }
    }

    // Offline, the check-in is stored for a later upload and reported as cached.
    override suspend fun checkinToEvent(userId: Int, eventId: Int): Result<CheckInResult> {
        // Reachability is read once, before the request. A request that fails after this check is
        // returned as a failure and is not cached.
        if (!isNetworkReachable()) {
            persistentStoreManager.cacheEventCheckIn(
                EventCheckIn(userId = userId, eventId = eventId, cachedDate = DateUtil.bohApiDateFormat.format(Date())))
            return Result.success(CheckInResult.CachedCheckIn(0))
        }
        return networkManager.postEventCheckin(eventId, userId).map { CheckInResult.OnlineCheckIn(it) }
    }

    override fun setEventAttendance(userId: Int, eventId: Int, attending: Boolean, onSuccess: (Unit) -> Unit, onError: (DataManagerError) -> Unit) {
        if (attending) {
            networkManager.postEventAttendance(userId, eventId, onSuccess, onError)
        } else {
            networkManager.deleteEventAttendance(userId, eventId, onSuccess, onError)
        }
    }

    // Stores the check-in locally so it can be uploaded later
    private fun checkinToTrailOffline(userId: Int, trailId: Int, isEv: Boolean, onSuccess: (Boolean) -> Unit) {
        // Saved as not uploaded and stamped with the current time in bohApiDateFormat.
        persistentStoreManager.saveCheckIn(
                CheckIn(
                        userId = userId.toLong(),
                        trailId = trailId.toLong(),
                        submitted = DateUtil.bohApiDateFormat.format(Date()),
                        uploaded = false,
                        isEv = isEv))
        // onSuccess(true) runs right after the save call, before the cached check-in is logged.
        onSuccess(true)
        networkManager.loggingManager.logCheckinCached(userId, trailId)
    }

    /**
     * Uploads one stored check-in with its original submitted time. Success marks it uploaded and
     * resets checkinAttemptCount. UNAUTHORIZED, FORBIDDEN and AUTHENTICATED_CALLS_NOT_ALLOWED
     * refresh the credentials and retry once; a failed refresh or a second auth failure reports
     * REFRESH_TOKEN_ERROR with no body.
     */
    internal fun checkinToTrailCached(checkin: CheckIn, onSuccess: (Boolean) -> Unit, onError: (error: DataManagerError, errorBodyResponse: ErrorBodyResponse?) -> Unit, onLimitedCallback: (() -> Unit)?) {
        networkManager.loggingManager.logAttemptCachedCheckinUpload(checkin.userId.toInt(), checkin.trailId.toInt())
        networkManager.postCachedCheckin(trailId = checkin.trailId.toInt(),
                userId = checkin.userId.toInt(),
                isEv = checkin.isEv,
                submitted = checkin.submitted,
                onSuccess = {
                    persistentStoreManager.markCachedCheckinAsUploaded(checkin)
                    checkinAttemptCount = 0
                    onSuccess(it.success)
                },
                onError = { err, errorBody ->
                    when (err) {
                        DataManagerError.UNAUTHORIZED,
                        DataManagerError.FORBIDDEN,
                        DataManagerError.AUTHENTICATED_CALLS_NOT_ALLOWED -> {
                            // Retry once after refreshing the credentials
                            if (checkinAttemptCount < 1) {
                                // The retry passes a null onLimitedCallback, so a lost connection
                                // on the retry only reaches onError.
                                this.refreshCredentials(
                                        onSuccess = {
                                            checkinAttemptCount++
                                            this.checkinToTrailCached(
                                                    checkin = checkin,
                                                    onSuccess = onSuccess,
                                                    onError = onError,
                                                    onLimitedCallback = null
                                            )
                                        },
                                        onError = { _ ->
                                            onError(DataManagerError.REFRESH_TOKEN_ERROR, null)
                                        })
                            } else {
                                onError(DataManagerError.REFRESH_TOKEN_ERROR, null)
                            }
                        }
                        DataManagerError.NO_NETWORK_CONNECTION -> {
                            onLimitedCallback?.invoke()
                            onError(err, errorBody)
                        }
                        else -> {
                            onError(err, errorBody)
                        }
                    }
                })
    }

    /**
     * Online, the check-in is posted and, on success, also saved locally as already uploaded. Most
     * failures save it offline for a later upload, while FORBIDDEN and
     * AUTHENTICATED_CALLS_NOT_ALLOWED retry once after a refresh. Offline, the check-in is logged
     * and saved at once, and the caller's onSuccess is handed to checkinToTrailOffline.
     */
    override fun checkinToTrail(userId: Int,
                                trailId: Int,
                                isEv: Boolean,
                                offline: Boolean,
                                onSuccess: (wasUploaded: Boolean) -> Unit,
                                onError: (error: DataManagerError, errorBodyResponse: ErrorBodyResponse?) -> Unit) {
        if (!offline) {
            this.networkManager.postCheckin(trailId = trailId,
                    userId = userId,
                    isEv = isEv,
                    onSuccess = {
                        persistentStoreManager.saveCheckIn(
                                CheckIn(
                                        userId = userId.toLong(),
                                        trailId = trailId.toLong(),
                                        submitted = DateUtil.bohApiDateFormat.format(Date()),
                                        uploaded = true,
                                        isEv = isEv))
                        checkinAttemptCount = 0
                        onSuccess(it.success)
                    },
                    onError = { err, errorBody ->
                        when (err) {
                            DataManagerError.BAD_REQUEST -> {
                                onError(err, errorBody)
                                // The BAD_REQUEST is reported first, then the check-in is saved
                                // for a later upload unless the code is TRAIL_NOT_FOUND or
                                // ALREADY_CHECKED_IN. A missing error body has no code, so
                                // contains returns false and the check-in is saved.
                                if (listOf(CheckInError.TRAIL_NOT_FOUND, CheckInError.ALREADY_CHECKED_IN).map { it.code }.contains(errorBody?.code) == false) {
                                    checkinToTrailOffline(userId = userId, trailId = trailId, isEv = isEv, onSuccess = { })
                                }
                            }
                            // UNAUTHORIZED is not listed here. It falls to the else branch, which
                            // saves the check-in offline instead of retrying.
                            DataManagerError.FORBIDDEN,
                            DataManagerError.AUTHENTICATED_CALLS_NOT_ALLOWED -> {
                                // Retry once after refreshing the credentials
                                if (checkinAttemptCount < 1) {
                                    this.refreshCredentials(
                                            onSuccess = {
                                                checkinAttemptCount++
                                                this.checkinToTrail(
                                                        userId = userId,
                                                        trailId = trailId,
                                                        isEv = isEv,
                                                        offline = offline,
                                                        onSuccess = onSuccess,
                                                        onError = onError
                                                )
                                            },
                                            onError = { _ ->
                                                onError(DataManagerError.REFRESH_TOKEN_ERROR, null)
                                            })
                                } else {
                                    onError(DataManagerError.REFRESH_TOKEN_ERROR, null)
                                }
                            }
                            else -> {
                                // The offline save gets an empty onSuccess here, so the caller
                                // hears only onError.
                                checkinToTrailOffline(userId = userId, trailId = trailId, isEv = isEv, onSuccess = { })
                                onError(err, errorBody)
                            }
                        }
                    })
        } else {
            networkManager.loggingManager.logOfflineCheckin(userId, trailId)
            checkinToTrailOffline(userId = userId,
                    trailId = trailId,
                    isEv = isEv,
                    onSuccess = onSuccess)
        }
    }

    /**
     * Reads the latest stored check-in of the user at the trail; no request is made.
     */
    override suspend fun getLastCheckin(userId: Int, trailId: Int): CheckIn? {
        return this.persistentStoreManager.latestCheckInAtTrail(userId.toLong(), trailId.toLong())
    }

    /**
     * Reads the check-in from the store only.
     */
    override fun getCheckIn(checkInId: Long, onSuccess: (CheckIn?) -> Unit, onError: (DataManagerError) -> Unit) {
        persistentStoreManager.getCheckin(checkInId=checkInId, onSuccess=onSuccess)
    }

    /**
     * With nobody signed in, UNKNOWN is reported.
     */
    override fun getAllCachedCheckins(onSuccess: (List<CheckIn>) -> Unit, onError: (DataManagerError) -> Unit) {
        getCurrentUser()?.let {
            persistentStoreManager.getAllCachedCheckIns(userId = it.userId.toLong(), onSuccess = onSuccess)
        } ?: onError(DataManagerError.UNKNOWN)
    }

    private fun subscribeToCachedCheckinCallbacks(callback: (count: Int, total: Int, error: ErrorBodyResponse?, result: DataManagerError?) -> Unit) {
        cachedCheckinCallbacks.add(callback)
    }

    // Each subscriber hears exactly one result, the first one reported after it subscribed,
    // because the list is cleared after every notification. With several check-ins, the first
    // success or error empties the list. A null result means success.
    internal fun performCallbacks(count: Int, totalNumber: Int, errorResponse: ErrorBodyResponse?, result: DataManagerError?) {
        cachedCheckinCallbacks.forEach {
            it(count, totalNumber, errorResponse, result)
        }
        cachedCheckinCallbacks.clear()
    }

    /**
     * Uploads all stored check-ins of the signed-in user. The callback list doubles as the
     * in-progress marker: the first caller subscribes and starts processCachedCheckins, and later
     * callers only subscribe and hear the same first result.
     */
    override fun submitAllCachedCheckins(callback: (count: Int, total: Int, error: ErrorBodyResponse?, result: DataManagerError?) -> Unit) {
        fun processCachedCheckins(firstCallback: (count: Int, total: Int, error: ErrorBodyResponse?, result: DataManagerError?) -> Unit) {
            getCurrentUser()?.let { user ->
                subscribeToCachedCheckinCallbacks(firstCallback)
                persistentStoreManager.getAllCachedCheckIns(userId = user.userId.toLong(), onSuccess = { checkins: List<CheckIn> ->
                    var count = 0
                    if (checkins.isEmpty()) {
                        // No stored check-ins report success with a count of 0 out of 0.
                        performCallbacks(count = 0, totalNumber = checkins.size, errorResponse = null, result = null)
                    } else if (checkins.first().trailId.toInt() < 0) {
                        // A negative trail id on the first stored check-in stops the run with
                        // NO_NETWORK_CONNECTION before any upload; only the first entry is
                        // checked.
                        performCallbacks(count = 0, totalNumber = checkins.size, errorResponse = null, result = DataManagerError.NO_NETWORK_CONNECTION)
                    } else {
                        // Every check-in is posted at once, without waiting for the others. The
                        // count variable is shared by their callbacks, so each success reports how
                        // many have succeeded so far.
                        checkins.forEach { checkin ->
                            networkManager.loggingManager.logAttemptCachedCheckinUpload(checkin.userId.toInt(), checkin.trailId.toInt())
                            networkManager.postCachedCheckin(trailId = checkin.trailId.toInt(),
                                    userId = checkin.userId.toInt(),
                                    isEv = checkin.isEv,
                                    submitted = checkin.submitted,
                                    onSuccess = { _: CheckInResponse ->
                                        persistentStoreManager.markCachedCheckinAsUploaded(checkin)
                                        count++
                                        performCallbacks(count, checkins.size, null, null)
                                        checkinAttemptCount = 0
                                    },
                                    onError = { err: DataManagerError, errorBody: ErrorBodyResponse? ->
                                        when (err) {
                                            DataManagerError.BAD_REQUEST -> {
                                                // A check-in the server already has is marked
                                                // uploaded so it is not sent again, and the
                                                // BAD_REQUEST is still reported.
                                                if (errorBody?.code == CheckInError.ALREADY_CHECKED_IN.code) {
                                                    persistentStoreManager.markCachedCheckinAsUploaded(checkin)
                                                }
                                                performCallbacks(count, checkins.size, errorBody, err)
                                            }
                                            DataManagerError.NO_NETWORK_CONNECTION -> {
                                                performCallbacks(count, checkins.size, errorBody, err)
                                            }
                                            DataManagerError.UNAUTHORIZED,
                                            DataManagerError.AUTHENTICATED_CALLS_NOT_ALLOWED,
                                            DataManagerError.FORBIDDEN -> {
                                                // After a successful refresh, every check-in in the
                                                // list is posted again. checkinAttemptCount then
                                                // blocks another refresh until some upload succeeds
                                                // and resets it.
                                                if (checkinAttemptCount < 1) {
                                                    refreshCredentials(
                                                            onSuccess = {
                                                                checkinAttemptCount++
                                                                checkins.forEach { checkin ->
                                                                    networkManager.postCachedCheckin(trailId = checkin.trailId.toInt(),
                                                                            userId = checkin.userId.toInt(),
                                                                            isEv = checkin.isEv,
                                                                            submitted = checkin.submitted,
                                                                            onSuccess = {
                                                                                persistentStoreManager.markCachedCheckinAsUploaded(checkin)
                                                                                count++
                                                                                performCallbacks(count, checkins.size, null, null)
                                                                                checkinAttemptCount = 0
                                                                            },
                                                                            onError = { err1: DataManagerError, errorBody1: ErrorBodyResponse? ->
                                                                                performCallbacks(count, checkins.size, errorBody1, err1)
                                                                            })
                                                                }
                                                            },
                                                            onError = { _ ->
                                                                performCallbacks(count, checkins.size, errorBody, DataManagerError.REFRESH_TOKEN_ERROR)
                                                            })
                                                } else {
                                                    performCallbacks(count, checkins.size, errorBody, DataManagerError.REFRESH_TOKEN_ERROR)
                                                }
                                            }
                                            else -> {
                                                performCallbacks(count, checkins.size, errorBody, err)
                                            }
                                        }
                                    })
                        }
                    }
                })
            } ?: performCallbacks(0, 0, null, DataManagerError.UNKNOWN_SERVER_ERROR)
        }

        // A running upload notifies every subscribed callback, so later callers just subscribe
        if (cachedCheckinCallbacks.isEmpty()) {
            processCachedCheckins(callback)
        } else {
            subscribeToCachedCheckinCallbacks(callback)
        }
    }

    /**
     * true posts a like and false removes it. Both paths report a lost connection to
     * onLimitedConnectivity and still call onError.
     */
    override fun setCheckinLike(achievementId: Long, isLiked: Boolean, onSuccess: (Unit) -> Unit, onError: (error: DataManagerError) -> Unit, onLimitedConnectivity: (() -> Unit)?) {
        if (isLiked) {
            networkManager.postCheckinLike(achievementId = achievementId,
                    onSuccess = onSuccess,
                    onError = { error ->
                        if (error == DataManagerError.NO_NETWORK_CONNECTION) {
                            onLimitedConnectivity?.invoke()
                        }
                        refreshTokenIfNecessary(error)
                        onError(error)
                    })
        } else {
            networkManager.deleteCheckinLike(achievementId = achievementId,
                    onSuccess = onSuccess,
                    onError = { error ->
                        if (error == DataManagerError.NO_NETWORK_CONNECTION) {
                            onLimitedConnectivity?.invoke()
                        }
                        refreshTokenIfNecessary(error)
                        onError(error)
                    })
        }
    }

    /**
     * On any failure the comment is saved locally with the current time before the refresh check,
     * and the error is still reported.
     */
    override fun createComment(trailId: Int, userId: Int, comment: String, onSuccess: (Boolean) -> Unit, onError: (DataManagerError) -> Unit) {
        networkManager.createComment(trailId, userId, comment, false, onSuccess = onSuccess, onError = {
            createCommentOffline(trailId, userId, comment)
            refreshTokenIfNecessary(it)
            onError(it)
        })
    }

    /**
     * Same request as createComment with the review flag set; a failed review is not saved
     * locally.
     */
    override fun createReview(trailId: Int, userId: Int, review: String, onSuccess: (Boolean) -> Unit, onError: (DataManagerError) -> Unit) {
        networkManager.createComment(trailId, userId, review, true, onSuccess = onSuccess, onError = {
            refreshTokenIfNecessary(it)
            onError(it)
        })
    }

    private fun createCommentOffline(trailId: Int, userId: Int, comment: String) {
        persistentStoreManager.saveComment(TrailComment(
                userId = userId,
                text = comment,
                submitted = DateUtil.bohApiDateFormat.format(Date())!!,
                trailId = trailId
        ))
    }

    override fun setCommentLike(commentId: Int, isLiked: Boolean, onSuccess: (Unit) -> Unit, onError: (error: DataManagerError) -> Unit, onLimitedConnectivity: (() -> Unit)?) {
        if (isLiked) {
            networkManager.postCommentLike(commentId = commentId,
                    onSuccess = onSuccess,
                    onError = { error ->
                        if (error == DataManagerError.NO_NETWORK_CONNECTION) {
                            onLimitedConnectivity?.invoke()
                        }
                        refreshTokenIfNecessary(error)
                        onError(error)
                    })
        } else {
            networkManager.deleteCommentLike(commentId = commentId,
                    onSuccess = onSuccess,
                    onError = { error ->
                        if (error == DataManagerError.NO_NETWORK_CONNECTION) {
                            onLimitedConnectivity?.invoke()
                        }
                        refreshTokenIfNecessary(error)
                        onError(error)
                    })
        }
    }
	// region Comment Calls
	override fun getCommentsForTrail(trailId: Int,
	                                 page: Int,
	                                 onSuccess: (PagedData<TrailComment>) -> Unit,
	                                 onError: (DataManagerError) -> Unit,
	                                 onLimitedCallback: (() -> Unit)?) {
		
		// Tells the network manager whether a user is signed in. For any error, onError runs first
		// and onLimitedCallback after it; the review and photo methods below use the same order.
		networkManager.getCommentsForTrail(currentUser != null,
		                                   trailId,
		                                   page,
		                                   { comments ->
			                                   onSuccess(comments)
		                                   },
		                                   { error: DataManagerError ->
			                                   refreshTokenIfNecessary(error)
			                                   onError(error)
			                                   onLimitedCallback?.invoke()
		                                   }
		)
		
	}
	
	override suspend fun getCommentsForTrailThreaded(
	                                 trailId: Int,
	                                 page: Int): Result<PagedData<TrailComment>>
	= networkManager.getCommentsForTrail(currentUser != null, trailId, page)
	// endregion Comment Calls
	
	// region Review Calls
	override fun getReviewsForTrail(trailId: Int,
	                                sortProperty: String,
	                                page: Int,
	                                onSuccess: (PagedData<TrailComment>) -> Unit,
	                                onError: (DataManagerError) -> Unit,
	                                onLimitedCallback: (() -> Unit)?)
	
	{
		networkManager.getReviewsForTrail(currentUser != null,
		                                  trailId,
		                                  sortProperty,
		                                  page,
		                                  onSuccess,
		                                  { error: DataManagerError ->
			                                  refreshTokenIfNecessary(error)
			                                  onError(error)
			                                  onLimitedCallback?.invoke()
		                                  }
		)
	}
	
	override suspend fun getReviewsForTrailThreaded(
	                                trailId: Int,
	                                sortProperty: String,
	                                page: Int
	                                        ): Result<PagedData<TrailComment>>
	= networkManager.getReviewsForTrail(currentUser != null, trailId, sortProperty, page)

	override fun postReviewUsefulness(commentId: Int,
	                                  userId: Int,
	                                  isUseful: Boolean,
	                                  onSuccess: (Unit) -> Unit,
	                                  onError: (DataManagerError) -> Unit) {
		
		networkManager.postReviewUsefulness(
				commentId,
				userId,
				isUseful,
				onSuccess
		) { error: DataManagerError ->
			refreshTokenIfNecessary(error)
			onError(error)
		}
	}
	// endregion Review Calls
	
	// region Photo Features Calls
	override fun getApprovedPhotos(page: Int,
	                               onSuccess: (Page<PhotoData>) -> Unit,
	                               onError: (DataManagerError) -> Unit,
	                               onLimitedCallback: (() -> Unit)?) {
		
		networkManager.getApprovedPhotos(page,
		                                 onSuccess,
		                                 { error: DataManagerError ->
			                                 refreshTokenIfNecessary(error)
			                                 onError(error)
			                                 onLimitedCallback?.invoke()
		                                 })
		
	}

	override fun getUserPhotos(userId: Int,
	                           trailId: Int,
	                           page: Int,
	                           onSuccess: (Page<PhotoData>) -> Unit,
	                           onError: (DataManagerError) -> Unit,
	                           onLimitedCallback: (() -> Unit)?
	)

	{
		networkManager.getUserPhotos(userId,
		                             trailId,
		                             page,
		                             onSuccess,
		                             { error: DataManagerError ->
			                             refreshTokenIfNecessary(error)
			                             onError(error)
			                             onLimitedCallback?.invoke()
		                             }
		)
	}

	// Pages after the first come straight from the network.
	// Page one of the current user's photos is sent from the cache first (unless noCache is set),
	// and the network result is only sent if it differs from the cached one.
	override fun getUserPhotos(userId: Int,
	                           page: Int,
	                           approvedOnly: Boolean,
	                           noCache: Boolean,
	                           onSuccess: (Page<PhotoData>) -> Unit,
	                           onError: (DataManagerError) -> Unit,
	                           onLimitedCallback: (() -> Unit)?) {

		// Holds the page already sent from cache, so an equal network page is not sent a second
		// time.
		var cacheResults: Page<PhotoData>? = null

		if (page == 1) {
			val user = currentUser
			if (user != null && userId == user.userId && !noCache) {
				// The store is read only when there is no memory copy or it holds no photos. A
				// memory copy of another user's photos sends nothing and still skips the store,
				// because the inner if yields Unit rather than null.
				cachedUserPhotosPageOne?.let { cache ->
					cache.pagedData.firstOrNull()?.let { photo ->
						if (photo.userId == userId) {
							cache.toPagePhotoData()
								.also {
									cacheResults = it
									onSuccess(it)
								}
						}
					}
				} ?: persistentStoreManager.getPageOneUserPhotos()?.let { cachedPhotos ->
					cachedPhotos.pagedData.firstOrNull()?.let { photo ->
						if (photo.userId == userId) {
							cachedPhotos.toPagePhotoData()
								.also {
									cacheResults = it
									onSuccess(it)
								}
						}
					}
				}
			}
		}

		networkManager.getUserPhotos(userId,
		                             page,
		                             approvedOnly,
		                             { returnedPagedPhotos ->
			                             if (returnedPagedPhotos.currentPage == 1) {
				                             // Page one of whichever user was requested becomes
				                             // the new memory and stored copy; the userId check on
				                             // read keeps it from being served for someone else.
				                             returnedPagedPhotos.toCache()
					                             .also {
						                             cachedUserPhotosPageOne = it
						                             persistentStoreManager
								                             .setPageOneUserPhotos(it)
					                             }
				                             // An equal network page is dropped because the cached
				                             // one was already delivered; a different one arrives
				                             // as a second onSuccess.
				                             if (returnedPagedPhotos != cacheResults) {
					                             onSuccess(returnedPagedPhotos)
				                             }
			                             }
			                             else {
				                             onSuccess(returnedPagedPhotos)
			                             }
		                             },
		                             { error: DataManagerError ->
			                             refreshTokenIfNecessary(error)
			                             onError(error)
			                             onLimitedCallback?.invoke()
		                             })
	}

	/**
	 * A cached page counts as belonging to the trail when its first photo's trailId matches.
	 */
	private fun isCacheForTrailId(trailId: Int, apiPhoto: PhotoData) =
			apiPhoto.trailId == trailId

	/**
	 * As in getUserPhotos, a cached page may reach onSuccess before the network one. Only one page
	 * is cached for all trails. When isNetworkAvailable reports no network, the request is skipped
	 * entirely, so only cached data can arrive.
	 */
	override fun getTrailPhotos(trailId: Int,
			                    page: Int,
			                    onSuccess: (Page<PhotoData>) -> Unit,
			                    onError: (DataManagerError) -> Unit,
			                    onLimitedCallback: (() -> Unit)?) {

		var cachedPhotos: Page<PhotoData>? = null

		// As in getUserPhotos, the store is read only when there is no memory copy or it holds no
		// photos; a stored hit is also copied into cachedPhotosHome.
		cachedPhotosHome?.let { cache ->
			cache.pagedData.firstOrNull()?.let { cached ->
				if (isCacheForTrailId(trailId, cached)) {
					cache.toPagePhotoData()
						.also {
							cachedPhotos = it
							onSuccess(it)
						}
				}
			}
		}
		?: persistentStoreManager.getCachablePhotosHome()?.let { cache ->
			cache.pagedData.firstOrNull()?.let { cached ->
				if (isCacheForTrailId(trailId, cached)) {
					cache.toPagePhotoData()
						.also {
							cachedPhotos = it
							cachedPhotosHome = cache
							onSuccess(it)
						}
				}
			}
		}

		if (isNetworkAvailable(BadgeOfHonorApp.context)) {
			networkManager.getTrailPhotos(trailId, page,
			                              { responsePhotos ->
				                              responsePhotos.let { serverPhotos ->
					                              serverPhotos.toCache()
						                              .also {
							                              persistentStoreManager
									                              .setCachablePhotosHome(it)
						                              }
					                              // Sent only when it differs from the cached page
					                              // delivered above.
					                              if (serverPhotos != cachedPhotos) {
						                              onSuccess(serverPhotos)
					                              }
				                              }
			                              },
			                              { error: DataManagerError ->
				                              refreshTokenIfNecessary(error)
				                              onError(error)
				                              onLimitedCallback?.invoke()
			                              })
		}
	}

	/**
	 * Starts every upload at once. A shared counter and error holder let handlePhotoUploadAttempt
	 * decide, when the last upload finishes, between one onSuccess and one onError carrying the
	 * failed Uris. With an empty photo list, no upload starts and neither callback runs.
	 */
	override fun postPhotos(
			                userId: Int,
			                trailId: Int,
			                caption: String?,
			                photos: List<Uri>,
			                onSuccess: (Unit) -> Unit,
			                onError: (List<Uri>, DataManagerError) -> Unit) {
		
		val failedPhotoUploads = mutableListOf<Uri>()
		// The Ref holders give this call's counter and last error a mutable box that the upload
		// callbacks and handlePhotoUploadAttempt share.
		val remainingPhotos = Ref.IntRef().apply { element = photos.size }
		val photoUploadError = Ref.ObjectRef<DataManagerError?>()
		
		// Called after every finished upload; the last one stores the failed uploads and reports the outcome
		fun handlePhotoUploadAttempt() = this.handlePhotoUploadAttempt(remainingPhotos, failedPhotoUploads, photos, photoUploadError,
			onSuccess, trailId, userId, caption, onError)
		
		photos.forEach { uri ->
			
			networkManager.postPhoto(userId,
			                         trailId,
			                         caption ?: "",
			                         uri,
			                         application.contentResolver,
			                         {
				                         handlePhotoUploadAttempt()
				                         addUriToSuccessfullyUploaded(uri)
			                         },
			                         { errorReturned ->
				
				                         refreshTokenIfNecessary(errorReturned)
				                         // Keeps each failed Uri in the list once, so it is stored
				                         // once.
				                         if (!failedPhotoUploads.contains(uri)) {
					                         failedPhotoUploads.add(uri)
				                         }
				                         // A missing connection stays the reported error
				                         if (photoUploadError.element != DataManagerError.NO_NETWORK_CONNECTION) {
					                         photoUploadError.element = errorReturned
				                         }
				
				                         handlePhotoUploadAttempt()
			                         })
		}
	}
	// endregion Photo Feature Calls
	

    // Called once per finished photo upload; when the last one is done, the failed uploads are
    // stored for a later retry and the error is reported, otherwise success is reported.
    private fun handlePhotoUploadAttempt(
        remainingUploads: Ref.IntRef,
        failedUris: List<Uri>,
        uris: List<Uri>,
        lastError: Ref.ObjectRef<DataManagerError?>,
        onSuccess: (Unit) -> Unit,
        trailId: Int,
        userId: Int,
        caption: String?,
        onError: (List<Uri>, DataManagerError) -> Unit
    ) {
        // Locking the counter makes the decrement and the zero check one step, so exactly one
        // finishing upload sees zero even when callbacks run on different threads.
        synchronized(remainingUploads) {
            remainingUploads.element--
            if (remainingUploads.element == 0) {
                // Example: with three photos and one failure, the counter goes from 3 to 2 to 1 to
                // 0. At 0 the failed Uri is saved with the trail, user and caption, and reported
                // with the last error.
                if (failedUris.isNotEmpty()) {
                    persistentStoreManager.saveFailedPhotoUploads(
                        failedUris.map { uri ->
                            FailedPhotoUpload(
                                trailId = trailId.toLong(),
                                userId = userId.toLong(),
                                caption = caption ?: "",
                                photoUri = uri.toString()
                            )
                        }
                    )
                    lastError.element?.let { error ->
                        onError(failedUris, error)
                    }
                } else {
                    onSuccess(Unit)
                }
            }
        }
    }

    /**
     * Read, append and write back on the stored list; a Uri already present is appended again.
     */
    internal fun addUriToSuccessfullyUploaded(uri: Uri) {
        persistentStoreManager.setSuccessfullyUploadedPhotoUris(
            persistentStoreManager.getSuccessfullyUploadedPhotoUris() + listOf(uri.toString()))
    }

    /**
     * After the refresh check, a lost connection also calls onLimitedCallback before onError.
     */
    override fun deletePhoto(
        mediaId: Long,
        onSuccess: (Unit) -> Unit,
        onError: (DataManagerError) -> Unit,
        onLimitedCallback: (() -> Unit)?
    ) {
        networkManager.deletePhoto(
            mediaId,
            onSuccess,
            { dataManagerError ->
                refreshTokenIfNecessary(dataManagerError)
                if (dataManagerError == DataManagerError.NO_NETWORK_CONNECTION) {
                    onLimitedCallback?.invoke()
                }
                onError.invoke(dataManagerError)
            }
        )
    }

    override fun setPhotoLike(
        mediaId: Long,
        isLiked: Boolean,
        onSuccess: (Unit) -> Unit,
        onError: (DataManagerError) -> Unit,
        onLimitedCallback: (() -> Unit)?
    ) {
        if (isLiked) {
            networkManager.postPhotoLike(
                mediaId,
                onSuccess,
                { dataManagerError ->
                    refreshTokenIfNecessary(dataManagerError)
                    onError.invoke(dataManagerError)
                }
            )
        } else {
            networkManager.deletePhotoLike(
                mediaId,
                onSuccess,
                { dataManagerError ->
                    refreshTokenIfNecessary(dataManagerError)
                    onError.invoke(dataManagerError)
                }
            )
        }
    }

    /**
     * Memory list first. A network trail goes to the caller without being cached. A failure reads
     * the store through TrailNullableSuccessHandler, and the store's error callback reports
     * TRAIL_NOT_FOUND.
     */
    override fun getTrail(
        trailId: Int,
        onSuccess: (Trail) -> Unit,
        onError: (DataManagerError) -> Unit
    ) {
        // First try from in-memory cache
        trails?.firstOrNull { it.trailId == trailId }?.let { cachedTrail ->
            onSuccess(cachedTrail)
            return
        }

        // Fetch from network and use it for the UI callback directly.
        networkManager.getTrail(
            trailId,
            onSuccess = { trail ->
                onSuccess(trail)
            },
            onError = { dataManagerError ->
                refreshTokenIfNecessary(dataManagerError)

                // On network/auth error, fall back to stored data
                persistentStoreManager.findTrailByTrailId(
                    trailId,
                    TrailNullableSuccessHandler(onSuccess),
                    { onError(DataManagerError.TRAIL_NOT_FOUND) }
                )
            }
        )
    }

    /**
     * When an update is required, the network is asked first and the store is the fallback.
     * Otherwise the store answers, and only a missing trail leads to the network through a second
     * call with the flag set. Neither path writes the network trail to the store.
     */
    override suspend fun getTrail(trailId: Int, isNetworkUpdateRequired: Boolean): Result<Trail> = withContext(Dispatchers.IO) {
        if (isNetworkUpdateRequired) {
            networkManager.getTrail(trailId).fold(
                onSuccess = { trail ->
                    Result.success(trail)
                },
                onFailure = {
                    val trail = persistentStoreManager.findTrailByTrailId(trailId)
                    trail?.let { Result.success(it) }
                        ?: Result.failure(it)
                }
            )
        } else {
            val trail = persistentStoreManager.findTrailByTrailId(trailId)
            trail?.let { Result.success(it) }
                ?: getTrail(trailId, isNetworkUpdateRequired = true)
        }
    }

    /**
     * Passes 0 as the user id when nobody is signed in.
     */
    override suspend fun getTrailSetById(trailSetId: Int): Result<TrailSet> =
        networkManager.getTrailSet(trailSetId, getCurrentUser()?.userId ?: 0).map { it.toDomainModel() }

    /**
     * Memory first, then the network with caching; on failure a non-empty stored list answers,
     * otherwise the error is rethrown.
     */
    override suspend fun getTrails(): Result<List<Trail>> = withContext(Dispatchers.IO) {
        trails?.let { return@withContext Result.success(it) }
        networkManager.getTrails()
            .onSuccess { trails = it; persistentStoreManager.saveTrails(it) }
            .recoverCatching { error -> persistentStoreManager.getTrails()?.takeIf { it.isNotEmpty() } ?: throw error }
    }

    /**
     * Cached trails, from memory or a non-empty store, are sent first. Unless cachedOnly is set,
     * the network list then replaces memory and store and is sent again only if it differs. A
     * network failure never calls onError; only a lost connection is reported, through
     * onLimitedConnectivity.
     */
    override fun getTrails(
        onSuccess: (List<Trail>) -> Unit,
        onError: (DataManagerError) -> Unit,
        onLimitedConnectivity: (() -> Unit)?,
        cachedOnly: Boolean
    ) {
        // Records what was already sent, so an equal network list is not sent twice.
        var lastKnown: List<Trail>? = null
        trails?.let {
            lastKnown = it
            // already in memory, serve directly then refresh below
            onSuccess(it)
        } ?: persistentStoreManager.getTrails { storedTrails ->
            if (!storedTrails.isNullOrEmpty()) {
                lastKnown = storedTrails
                onSuccess(storedTrails)
            }
        }

        if (cachedOnly) return

        // Fetch from network and refresh cache
        networkManager.getTrails(
            { networkTrails ->
                trails = networkTrails
                persistentStoreManager.saveTrails(networkTrails)
                if (networkTrails != lastKnown) {
                    onSuccess(networkTrails)
                }
            },
            { dataManagerError ->
                refreshTokenIfNecessary(dataManagerError)
                if (dataManagerError == DataManagerError.NO_NETWORK_CONNECTION) {
                    onLimitedConnectivity?.invoke()
                }
            }
        )
    }

    /**
     * Network first, saving each success. On failure, an HTTP 401 or 403 starts a credential
     * refresh whose outcome is ignored, and stored weather for the trail answers before the error
     * is returned.
     */
    override suspend fun getTrailWeather(trailId: Int): Result<TrailWeather> =
        withContext(Dispatchers.IO) {
            val networkResult = networkManager.getTrailWeather(trailId)

            if (networkResult.isSuccess) {
                networkResult.getOrNull()?.let { weather ->
                    persistentStoreManager.saveWeather(weather)
                }
                networkResult
            } else {
                val networkError = networkResult.exceptionOrNull()
                // Handle token refresh if needed
                if (networkError is HttpException &&
                    (networkError.code() == 401 || networkError.code() == 403)) {
                    refreshCredentials(
                        onSuccess = {},
                        onError = {}
                    )
                }
                // Fallback to local storage
                val localWeather = persistentStoreManager.getWeather(trailId.toLong())

                if (localWeather != null) {
                    Result.success(localWeather)
                } else {
                    Result.failure(networkError ?: Exception("Unknown error"))
                }
            }
        }

    /**
     * Same order as the suspend form: a refresh check, onLimitedConnectivity on a lost connection,
     * then stored weather or the error.
     */
    override fun getTrailWeather(
        trailId: Int,
        onSuccess: (TrailWeather) -> Unit,
        onError: (DataManagerError) -> Unit,
        onLimitedConnectivity: (() -> Unit)?
    ) {
        // Attempt to retrieve from network
        networkManager.getTrailWeather(
            trailId,
            { weather ->
                persistentStoreManager.saveWeather(weather)
                onSuccess.invoke(weather)
            },
            { dataManagerError ->
                refreshTokenIfNecessary(dataManagerError)
                if (dataManagerError == DataManagerError.NO_NETWORK_CONNECTION) {
                    onLimitedConnectivity?.invoke()
                }
                // Attempt to retrieve from storage
                persistentStoreManager.getWeather(trailId.toLong()) { storedWeather ->
                    if (storedWeather != null) {
                        onSuccess(storedWeather)
                    } else {
                        onError(dataManagerError)
                    }
                }
            }
        )
    }

    /**
     * createTrailRating and updateTrailRating differ only in the network call; neither keeps the
     * rating locally.
     */
    override fun createTrailRating(
        trailId: Int,
        userId: Int,
        rating: Int,
        onSuccess: (Boolean) -> Unit,
        onError: (DataManagerError) -> Unit
    ) {
        networkManager.createRatingForTrail(
            trailId,
            userId,
            rating,
            onSuccess,
            { dataManagerError ->
                refreshTokenIfNecessary(dataManagerError)
                onError.invoke(dataManagerError)
            }
        )
    }

    override fun updateTrailRating(
        trailId: Int,
        userId: Int,
        rating: Int,
        onSuccess: (Boolean) -> Unit,
        onError: (DataManagerError) -> Unit
    ) {
        networkManager.updateRatingForTrail(
            trailId,
            userId,
            rating,
            onSuccess,
            { dataManagerError ->
                refreshTokenIfNecessary(dataManagerError)
                onError.invoke(dataManagerError)
            }
        )
    }


    /**
     * Errors go to TrailRatingErrorHandler, built from the limited callback, this manager and
     * onError.
     */
    override fun getTrailRating(trailId: Int, userId: Int, onSuccess: (TrailRatingBody) -> Unit, onError: (DataManagerError) -> Unit, onLimitedCallback: (() -> Unit)?) {
        networkManager.getRatingForTrail(trailId, userId, onSuccess,
            TrailRatingErrorHandler(onLimitedCallback, this@DataManager, onError))
    }

    override suspend fun getTrailRating(trailId: Int, userId: Int): Result<TrailRatingBody> =
        networkManager.getRatingForTrail(trailId, userId)

    // The maintenance dialog shows once; later calls run callbackAction.
    override fun showDialogOrExecuteAction(callbackAction: () -> Unit, dialogAction: () -> Unit) {
        // The shown flag is set before dialogAction runs, so it stays set even if dialogAction
        // throws.
        if (persistentStoreManager.isMaintenanceDialogShown()) {
            callbackAction()
        } else {
            persistentStoreManager.setMaintenanceDialogShown(true)
            dialogAction()
        }
    }

    /**
     * Compares the fixed app version string with the server's minimum and current versions. The
     * minimum version and any cooldown are stored before the decision, so the error path can use
     * them later. A required update wins over maintenance mode, which wins over an optional
     * update. An optional update the user declined, at this or a newer version, reports
     * SKIPPED_BY_USER.
     */
    override fun getAppUpdateStatus(onSuccess: (data: AppUpdateData) -> Unit, onError: (DataManagerError) -> Unit) {
        networkManager.getAppUpdateData(
            onSuccess = { data: AppUpdateResponse ->
                val latestMinimumVersion = data.minimumAndroidVersion
                val latestAvailableVersion = data.currentAndroidVersion

                persistentStoreManager.setLatestMinimumAppVersion(latestMinimumVersion)

                data.checkinCooldownMinutes?.let {
                    // The cooldown is stored only when the response has one, so an absent value
                    // keeps the previous setting.
                    persistentStoreManager.setCheckinCooldownMinutes(it.toInt())
                }

                // Determine if mandatory update
                if (AppVersionUtil.isUpgradeRequired("5.3.0", latestMinimumVersion)) {
                    // Current app version is set to be unsupported or blocked by app update versions
                    onSuccess.invoke(AppUpdateData(AppUpdateStatus.MANDATORY_UPDATE_REQUIRED))
                } else if (data.maintenanceMode == true) {
                    onSuccess.invoke(AppUpdateData(AppUpdateStatus.IN_MAINTENANCE))
                } else {
                    // Determine if optional update
                    if (AppVersionUtil.isOptionalUpgradeAvailable("5.3.0", latestAvailableVersion)) {
                        if (AppVersionUtil.hasUserDeclinedThisOrNewerAppUpdate(
                                getLatestAppUpdateVersionSkipped(),
                                latestAvailableVersion
                            )) {
                            // user has requested to skip current or newer version upgrade
                            onSuccess.invoke(AppUpdateData(AppUpdateStatus.SKIPPED_BY_USER))
                        } else {
                            // user has not skipped this version and there is an upgrade available
                            onSuccess.invoke(AppUpdateData(AppUpdateStatus.OPTIONAL_UPDATE, latestAvailableVersion))
                        }
                    } else {
                        onSuccess.invoke(AppUpdateData(AppUpdateStatus.UP_TO_DATE))
                    }
                }
            },
            onError = { error ->
                // No network connectivity or the request failed. Fallback to the last known minimum app version stored in cache.
                persistentStoreManager.getLatestMinimumAppVersion()?.let { latestMinimumAppVersion ->
                    if (AppVersionUtil.isUpgradeRequired("5.3.0", latestMinimumAppVersion)) {
                        // Current app version is set to be unsupported or blocked by latest minimum app versions from persistent store
                        onSuccess.invoke(AppUpdateData(AppUpdateStatus.MANDATORY_UPDATE_REQUIRED))
                    } else {
                        // Offline, only a mandatory update can be decided from the stored minimum;
                        // anything else, including no stored version, reports the error.
                        onError.invoke(error)
                    }
                } ?: onError.invoke(error)
            }
        )
    }

    /**
     * A cached list answers at once, with a background refresh when shouldUpdate says so. With no
     * cached list, the caller waits for the network, which falls back to the store.
     */
    override suspend fun getUserBadges(userId: Int): Result<List<Badge>> {
        return withContext(Dispatchers.IO) {
            val cachedList = userBadges.get()

            if (cachedList != null) {
                if (userBadges.shouldUpdate()) {
                    updateUserBadgesInBackground(userId)
                }
                Result.success(cachedList)
            } else {
                getUserBadgesFromNetwork(userId)
            }
        }
    }

    /**
     * Launches and returns at once; the caller does not wait for or hear the network result.
     */
    private suspend fun updateUserBadgesInBackground(userId: Int) {
        backgroundScope.launch {
            getUserBadgesFromNetwork(userId)
        }
    }

    /**
     * Success updates memory and store. A success with a null value becomes a failure, and a
     * failed request is answered by the user's stored badges when there are any.
     */
    internal suspend fun getUserBadgesFromNetwork(userId: Int): Result<List<Badge>> {
        val networkResult = networkManager.getUserBadges(userId)
        return if (networkResult.isSuccess) {
            networkResult.getOrNull()?.let {
                userBadges.set(it)
                persistentStoreManager.saveBadges(userId, it)
                Result.success(it)
            } ?: Result.failure(networkResult.exceptionOrNull() ?: Exception("No badges found"))
        } else {
            persistentStoreManager.getBadges(userId)?.let {
                Result.success(it)
            } ?: Result.failure(networkResult.exceptionOrNull() ?: Exception("No badges found in cache"))
        }
    }

    /**
     * The store write runs on backgroundScope so onSuccess does not wait for it; failures go to
     * GetUserBadgesErrorHandler.
     */
    override fun getUserBadges(userId: Int, onSuccess: (trails: List<Badge>, isOutdated: Boolean) -> Unit, onError: (DataManagerError) -> Unit, onLimitedCallback: (() -> Unit)?) {
        networkManager.getUserBadges(userId,
            onSuccess = { returnedBadges: List<Badge> ->
                userBadges.set(returnedBadges)
                backgroundScope.launch { persistentStoreManager.saveBadges(userId, returnedBadges) }
                onSuccess(returnedBadges, false)
            },
            onError = GetUserBadgesErrorHandler(onLimitedCallback, this@DataManager, onSuccess, userId, onError)
        )
    }

    override fun getUserBadgeOrderStatus(userId: Int, trailId: Int, onSuccess: (status: BadgeOrderStatusResponse) -> Unit, onError: (DataManagerError) -> Unit) {
        networkManager.getUserBadgeOrderStatus(userId, trailId, onSuccess, onError)
    }

    override fun getUserBadgeOrderStatusForEvents(userId: Int, eventId: Int, onSuccess: (badgeOrderStatusResponse: BadgeOrderStatusResponse) -> Unit, onError: (DataManagerError) -> Unit) {
        networkManager.getUserBadgeOrderStatusForEvents(userId, eventId, onSuccess, onError)
    }

    // Marks the cached badge of the requested trail or event as hard-badge requested.
    override suspend fun updateItemForCacheMemoryListBadges(userId: Int, item: BadgeRequest) {
        // Badges are changed in place, then the same list is set again and saved. Nothing happens
        // when no list is cached, and a request with neither trailId nor eventId marks no badge.
        userBadges.get()?.let { badges ->
            badges.filter { (item.trailId != null && it.trailId == item.trailId) || (item.eventId != null && it.eventId == item.eventId) }
                .forEach { it.hardBadgeRequested = true }
            userBadges.set(badges)
            persistentStoreManager.saveBadges(userId, badges)
        }
    }

    // Only the current user's awards are stored, and only they fall back to the store.
    override suspend fun getAwards(userId: Int, isCurrentUsersAwards: Boolean): Result<List<Award>> = withContext(Dispatchers.IO) {
        // A stored empty list counts as no data, so the network error is rethrown.
        networkManager.getUserAwards(userId).map { awards -> awards.map { it.toDomainModel() } }
            .onSuccess { awards -> if (isCurrentUsersAwards) persistentStoreManager.saveAwards(userId, awards.map { it.toEntity() }) }
            .recoverCatching { error ->
                persistentStoreManager.getAwards(userId)?.takeIf { isCurrentUsersAwards && it.isNotEmpty() }?.map { it.toModel() } ?: throw error
            }
    }

    override fun postTrailSuggestion(trailSuggestion: TrailSuggestion, onSuccess: (response: Unit) -> Unit, onError: (DataManagerError) -> Unit) {
        networkManager.postTrailSuggestion(trailSuggestion, onSuccess, onError)
    }

    // Returns the cached location while it is fresh. Otherwise it asks the fused provider, which
    // also refreshes the cache.
    override suspend fun getLastLocation(): Result<Location> {
        // Reuse the cached location until it is due for an update
        return if (usersLastLocation.get() != null && !usersLastLocation.shouldUpdate()) {
            Result.success(usersLastLocation.get()!!)
        } else {
            val result = fetchLastLocation()

            // Only a missing permission is logged; every failure is still returned to the caller.
            if (result.isFailure) {
                result.exceptionOrNull().let { exception ->
                    if (exception is LocationPermissionNotGrantedException) {
                        Timber.e(exception.message)
                    }
                }
            }

            result
        }
    }

    /**
     * A null location, including the null returned when the permission is missing, and a provider
     * failure both become LOCATION_ERROR, and the provider's exception is dropped.
     */
    override fun getLastLocation(onSuccess: Success<Location>, onError: Error) {
        if (usersLastLocation.get() != null && !usersLastLocation.shouldUpdate()) {
            onSuccess(usersLastLocation.get()!!)
        } else {
            fetchLastLocation(
                { location: Location? ->
                    if (location != null) {
                        usersLastLocation.set(location)
                        onSuccess(location)
                    } else {
                        onError(DataManagerError.LOCATION_ERROR)
                    }
                },
                { onError(DataManagerError.LOCATION_ERROR) }
            )
        }
    }

    /**
     * Reads the cached value only, with no freshness check and no fetch.
     */
    override val usersLastKnownLocation: Location?
        get() = usersLastLocation.get()

    // The permission is asked for only when it is not granted yet.
    override suspend fun checkAndRequestLocationPermission(requestPermission: suspend () -> Boolean): Result<Boolean> =
        runCatching {
            // The || stops at a granted permission, so requestPermission runs only when it is
            // missing; runCatching turns an exception from it into a failure.
            ActivityCompat.checkSelfPermission(application, Manifest.permission.ACCESS_FINE_LOCATION) ==
                    PackageManager.PERMISSION_GRANTED || requestPermission()
        }

    //region Map Destinations
    private val _allDestinationsFlow = MutableStateFlow<List<MapDestination>>(emptyList())
    /**
     * Read-only view. Only updateMapDestinationsInBackground, refreshAllDestinationsFlow and
     * updateFavoriteStatus replace the list.
     */
    override val allDestinationsFlow: StateFlow<List<MapDestination>> = _allDestinationsFlow

    /**
     * Starts with the default filter and is replaced by the stored one when the init block's load
     * finishes.
     */
    private val _mapFilterStateFlow = MutableStateFlow(MapFilterState())
    override val mapFilterStateFlow: StateFlow<MapFilterState> = _mapFilterStateFlow

    /**
     * The visible map bounds; while they are null, the tray leaves no destination out.
     */
    private val mapCoordinatesFlow = MutableStateFlow<MapCoordinates?>(null)

    /**
     * Recomputed whenever the destination list or the filter changes. stateIn uses backgroundScope
     * and the flows above, so they must stay declared above this one: Kotlin initializes
     * properties in declaration order, and a later declaration would still be null here.
     * SharingStarted.Eagerly starts collecting at construction, before any subscriber.
     */
    override val filteredDestinationsFlow: StateFlow<List<MapDestination>> =
        combine(_allDestinationsFlow, _mapFilterStateFlow) { destinations, filterState ->
            destinations.filter { it.matches(filterState) }
        }.stateIn(backgroundScope, SharingStarted.Eagerly, emptyList())

    /**
     * Narrows the filtered list to destinations that the visible bounds contain; with null bounds
     * the filtered list passes through whole.
     */
    override val trayDestinationsFlow: StateFlow<List<MapDestination>> =
        combine(filteredDestinationsFlow, mapCoordinatesFlow) { destinations, coordinates ->
            coordinates?.let { bounds -> destinations.filter { bounds.contains(it.latitude, it.longitude) } } ?: destinations
        }.stateIn(backgroundScope, SharingStarted.Eagerly, emptyList())

    // A trail challenge gets a pin at each trail of its set. Destinations at one spot share a
    // multi-pin marker naming the first trail, challenge and event there.
    override val filteredMapMarkerItemsFlow: StateFlow<List<MapMarkerItem>> =
        filteredDestinationsFlow.map { destinations ->
            destinations.flatMap { if (it.mapDestinationType == MapDestinationType.TRAIL_CHALLENGES) it.expandTrailSet() else listOf(it) }
                .groupBy { it.latitude to it.longitude }.values.map { here ->
                    fun pin(vararg types: MapDestinationType) = here.firstOrNull { it.mapDestinationType in types }?.toMapPair()
                    // Grouping uses exact coordinate equality, so destinations even slightly apart
                    // get separate markers. A lone destination keeps its own marker. A group
                    // reuses its first destination's marker and names, for each kind, the first
                    // matching destination in the group, or null when the group has none of that
                    // kind.
                    here.first().toMapMarkerItem().let { if (here.size == 1) it else it.copy(multiPinListIds = MultiPinListIds(
                        pin(MapDestinationType.CORE_TRAILS, MapDestinationType.LIMITED_TRAILS, MapDestinationType.DIGITAL_TRAILS, MapDestinationType.COMPLETED_TRAILS),
                        pin(MapDestinationType.TRAIL_CHALLENGES), pin(MapDestinationType.EVENTS))) }
                }
        }.stateIn(backgroundScope, SharingStarted.Eagerly, emptyList())

    /**
     * Loads the saved filter state on backgroundScope; with nothing saved, the default is set
     * again.
     */
    init {
        backgroundScope.launch { _mapFilterStateFlow.value = persistentStoreManager.getMapFilterState() ?: MapFilterState() }
    }

    /**
     * Completed trails show only while COMPLETED_TRAILS is selected; destinations without a
     * difficulty (null, or 0 once stored) pass the difficulty range.
     */
    private fun MapDestination.matches(filterState: MapFilterState): Boolean {
        val types = filterState.mapTypes
        val range = filterState.minMaxDifficulty
        val text = filterState.searchText.trim()
        // Difficulty is an overlap test. With a range of 2 to 4, a destination rated 1 to 3 passes
        // (1 <= 4 and 3 >= 2), and one rated 5 to 6 fails (5 > 4). A missing low or high takes the
        // range's own bound. Search text is trimmed and matched case-insensitively as a substring
        // of title, location, city or state.
        return mapDestinationType in types &&
                (!(isAnyTrailType() && badgeEarned) || MapDestinationType.COMPLETED_TRAILS in types) &&
                ((lowDifficulty ?: 0) == 0 && (highDifficulty ?: 0) == 0 ||
                        ((lowDifficulty ?: range.min) <= range.max && (highDifficulty ?: range.max) >= range.min)) &&
                (text.isEmpty() || listOfNotNull(title, location, city, state).any { it.contains(text, ignoreCase = true) })
    }

    override fun getMapFilterState(): MapFilterState = _mapFilterStateFlow.value

    override fun getDefaultMapFilterState(): MapFilterState = MapFilterState()

    /**
     * The flow changes at once and the save runs in the background, so a read right after this
     * call already sees the new state.
     */
    override fun updateMapFilterState(mapFilterState: MapFilterState) {
        _mapFilterStateFlow.value = mapFilterState
        backgroundScope.launch { persistentStoreManager.saveMapFilterState(mapFilterState) }
    }

    /**
     * This method, updateDestinationsDifficultyFilter and updateMapTypesFilter each copy the
     * current state with one field changed, so the other fields are kept.
     */
    override fun filterDestinationByText(text: String) =
        updateMapFilterState(getMapFilterState().copy(searchText = text))

    override fun updateDestinationsDifficultyFilter(difficulty: DifficultyRange) =
        updateMapFilterState(getMapFilterState().copy(minMaxDifficulty = difficulty))

    override fun updateMapTypesFilter(types: Set<MapDestinationType>) =
        updateMapFilterState(getMapFilterState().copy(mapTypes = types))

    /**
     * The bounds are neither saved nor part of MapFilterState; they only affect
     * trayDestinationsFlow.
     */
    override fun updateMapCoordinatesFilter(coordinates: MapCoordinates?) {
        mapCoordinatesFlow.value = coordinates
    }

    // A trail's favorite is also posted for the current user.
    override fun updateFavoriteStatus(destinationId: String, isFavorite: Boolean) {
        // An unknown id returns without any change.
        val destination = _allDestinationsFlow.value.firstOrNull { it.uniqueId == destinationId } ?: return
        _allDestinationsFlow.value = _allDestinationsFlow.value.map {
            if (it.uniqueId == destinationId) it.copy(favorited = isFavorite) else it
        }
        // With nobody signed in, only the in-memory list changes; nothing is saved or posted.
        getCurrentUser()?.let { user ->
            backgroundScope.launch { persistentStoreManager.saveAllMapDestinations(user.userId, _allDestinationsFlow.value.map { it.toEntity() }) }
            // Only destinations with a trailId post a favorite. The request gets null callbacks,
            // so its outcome is not reported.
            destination.trailId?.let { trailId -> setUserFavoriteTrail(user.userId, trailId, isFavorite, null, null) }
        }
    }

    /**
     * Matches on trailId, not uniqueId, and first throws NoSuchElementException when no
     * destination has that trail id.
     */
    override fun getDestinationById(id: Int): MapDestination =
        _allDestinationsFlow.value.first { it.trailId == id }

    // On a network failure the stored destinations are shown.
    override suspend fun updateMapDestinationsInBackground(userId: Int) {
        // The new list is saved before it replaces the flow value.
        networkManager.getUserMapDestinations(userId)
            .onSuccess { responses ->
                val destinations = responses.map { it.toDomainModel() }
                persistentStoreManager.saveAllMapDestinations(userId, destinations.map { it.toEntity() })
                _allDestinationsFlow.value = destinations
            }
            .onFailure { refreshAllDestinationsFlow() }
    }

    /**
     * Reads the stored destinations on the calling thread; with nobody signed in, user id 0 is
     * used.
     */
    override fun refreshAllDestinationsFlow() {
        _allDestinationsFlow.value =
            persistentStoreManager.getAllMapDestinations(getCurrentUser()?.userId ?: 0).map { it.toModel() }
    }
    //endregion

    internal fun uploadCachedData() {
        // Without reachability or a signed-in user, nothing is uploaded. Otherwise the failed
        // photo uploads are read, then the cached comments, and both go to CachedCommentsHandler.
        if (!isNetworkReachable()) {
            return
        }

        getCurrentUser()?.let {
            // Keeps a second call from starting another background upload while one is running.
            // The flag clears once every cached item has been uploaded or has failed.
            if (currentlyUploadingDataInBackground) return@let

            currentlyUploadingDataInBackground = true

            persistentStoreManager.getFailedPhotoUploads { failedPhotoUploads: List<FailedPhotoUpload> ->
                persistentStoreManager.getAllCachedComments(CachedCommentsHandler(this, failedPhotoUploads))
            }
        }
    }

    /**
     * These check-in logging helpers send nothing when nobody is signed in, since each log call
     * needs the user id.
     */
    override fun logDuplicateCheckinError(trailId: Int) {
        getCurrentUser()?.let {
            networkManager.loggingManager.logDuplicateCheckinError(it.userId, trailId)
        }
    }

    override fun logLocationCheckinError(trailId: Int, distanceFromTrail: Float, failCondition: String) {
        getCurrentUser()?.let {
            networkManager.loggingManager.logLocationCheckinError(it.userId, trailId, distanceFromTrail, failCondition)
        }
    }

    override fun logCheckin(trailId: Int) {
        getCurrentUser()?.let {
            networkManager.loggingManager.logCheckInSubmit(it.userId, trailId)
        }
    }

    /**
     * Passed straight to the logging manager, whether or not anyone is signed in.
     */
    override fun trackEvent(event: MixpanelEvent, additionalProperties: JSONObject?) {
        networkManager.loggingManager.trackMixpanelEvent(event, additionalProperties)
    }

    override fun trackEvent(
        isCached: Boolean, typeFlow: TypeFlow, typeStatus: TypeStatus, trail: Trail?, event: Event?
    ) {
        val customProperties: JSONObject = jsonObjectBuilder { builder ->
            // With no trail or event the properties object stays empty, and the event is still
            // tracked.
            trail?.let {
                builder.add("trailId", it.trailId)
                builder.add("trailName", it.title)
            }
            event?.let { builder.add("eventId", it.eventId) }
        }
        networkManager.loggingManager.trackEvent(isCached, typeFlow, typeStatus, customProperties)
    }

    /**
     * Updates the current user's favorite list and the stored user before the request, and the
     * local change is not undone if the request fails. A new favorite is added locally only when
     * the trail is in the memory trails list. A failure while unreachable calls only
     * onLimitedCallback; otherwise the refresh check runs and onError is called.
     */
    override fun setUserFavoriteTrail(
        userId: Int,
        trailId: Int,
        isFavorite: Boolean,
        onSuccess: Success<Unit>?,
        onError: Error?,
        onLimitedCallback: (() -> Unit)?
    ) {
        if (isFavorite) {
            trails?.firstOrNull { trail -> trail.trailId == trailId }?.let { trail ->
                getCurrentUser()?.userInfo?.favoriteTrails?.add(
                    UserFavoriteTrail(
                        0L,
                        trail.trailId,
                        trail.title,
                        trail.location,
                        trail.lowDifficulty,
                        trail.trailRating
                    )
                )
                persistentStoreManager.setAuthorizedUser(getCurrentUser())
            }

            networkManager.postUserFavoriteTrail(
                userId,
                trailId,
                { onSuccess?.invoke(Unit) },
                { error ->
                    if (!isNetworkReachable()) {
                        onLimitedCallback?.invoke()
                    } else {
                        refreshTokenIfNecessary(error)
                        onError?.invoke(error)
                    }
                }
            )
        } else {
            getCurrentUser()?.userInfo?.favoriteTrails?.removeAll { favoriteTrail -> favoriteTrail.trailId == trailId }
            persistentStoreManager.setAuthorizedUser(getCurrentUser())

            networkManager.deleteUserFavoriteTrail(
                userId,
                trailId,
                { onSuccess?.invoke(Unit) },
                { error ->
                    if (!isNetworkReachable()) {
                        onLimitedCallback?.invoke()
                    } else {
                        refreshTokenIfNecessary(error)
                        onError?.invoke(error)
                    }
                }
            )
        }
    }

    /**
     * Keeps the fetched profile in userProfile only when it belongs to the signed-in user; other
     * users' profiles just pass through. Errors go to GetUserProfileErrorHandler.
     */
    override fun getUserProfile(
        userId: Int,
        onSuccess: Success<UserProfile>,
        onError: Error,
        onLimitedConnectivity: (() -> Unit)?
    ) {
        networkManager.getUserProfile(
            userId,
            { userProfileIt: UserProfile ->
                if (getCurrentUser()?.userId == userId) {
                    userProfile = userProfileIt
                }
                onSuccess(userProfileIt)
            },
            GetUserProfileErrorHandler(onLimitedConnectivity, this, onError)
        )
    }

    /**
     * Shares the userProfile field with getUserProfile, so a proposed profile for the signed-in
     * user replaces the one kept there. fetchAuthorizedUser calls this during sign-in.
     */
    override fun getUserProfileProposed(
        userId: Int,
        onSuccess: Success<UserProfile>,
        onError: Error,
        onLimitedConnectivity: (() -> Unit)?
    ) {
        networkManager.getUserProfileProposed(
            userId, { userProfileProposed: UserProfile ->
                if (getCurrentUser()?.userId == userId) {
                    userProfile = userProfileProposed
                }
                onSuccess(userProfileProposed)
            }, { error ->
                if (!isNetworkReachable()) {
                    // When the network is unreachable, only onLimitedConnectivity runs, so neither
                    // onSuccess nor onError is called.
                    onLimitedConnectivity?.invoke()
                } else {
                    refreshTokenIfNecessary(error)
                    // Fall back to the stored profile when no proposed one can be fetched
                    val storedUserProfile = userProfile
                    if (storedUserProfile != null) {
                        onSuccess(storedUserProfile)
                    } else {
                        onError(error)
                    }
                }
            }
        )
    }

    /**
     * No local profile changes here; the content resolver is passed along for the photo Uri.
     */
    override fun postProfileUpdate(
        userId: Int,
        firstName: String,
        lastName: String,
        proposedUserPhotoUri: Uri?,
        onSuccess: Success<UserProfileUpdateResponse>,
        onError: Error
    ) {
        networkManager.postProfileUpdate(
            userId,
            firstName,
            lastName,
            proposedUserPhotoUri,
            application.contentResolver,
            onSuccess,
            onError
        )
    }

    // The points awarded for the share.
    override suspend fun postShare(): Result<Int> = networkManager.postShare().map { it.pointsAwarded }

    /**
     * Errors are logged by name before the refresh check and are then passed on.
     */
    override fun putUserProfilePublicStatus(
        userId: Int,
        isPublicProfile: Boolean,
        onSuccess: Success<Unit>,
        onError: Error
    ) {
        networkManager.putUserProfilePublicStatus(
            userId,
            isPublicProfile,
            { onSuccess(Unit) },
            { error ->
                Timber.e("Error setting User Profile Public status: ${error.name}")
                refreshTokenIfNecessary(error)
                onError(error)
            }
        )
    }

    /**
     * Tells the network manager whether a user is signed in; neither leaderboard call caches its
     * result.
     */
    override fun getLeaderboardMonth(
        month: Int,
        year: Int,
        sort: String,
        trailId: Int?,
        onSuccess: Success<ApiLeaderboardResponse>,
        onError: Error
    ) {
        networkManager.getLeaderboardMonth(
            null != getCurrentUser(),
            month,
            year,
            sort,
            trailId,
            onSuccess,
            onError
        )
    }

    override fun getLeaderboardOverall(
        sort: String,
        trailId: Int?,
        pageSize: Int?,
        onSuccess: Success<ApiLeaderboardResponse>,
        onError: Error
    ) {
        networkManager.getLeaderboardOverall(
            null != getCurrentUser(),
            sort,
            trailId,
            pageSize,
            onSuccess,
            onError
        )
    }

    //region Private functions
    private fun fetchLastLocation(onSuccess: Success<Location?>, onError: Failure) {
        // Without fine location permission, this reports a null location through onSuccess rather
        // than an error. The fused provider's last location can itself be null.
        if (ActivityCompat.checkSelfPermission(
                application, Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            onSuccess(null)
        } else {
            val fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(BadgeOfHonorApp.context)
            fusedLocationProviderClient.lastLocation
                .addOnSuccessListener { location: Location? ->
                    onSuccess(location)
                }
                .addOnFailureListener { failure: Exception ->
                    onError(failure)
                }
        }
    }

    /**
     * Unlike the callback form, a missing permission becomes a
     * LocationPermissionNotGrantedException failure and a null location an IllegalStateException
     * failure. Only a real location updates usersLastLocation.
     */
    private suspend fun fetchLastLocation(): Result<Location> {
        if (ActivityCompat.checkSelfPermission(
                application, Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            return Result.failure(LocationPermissionNotGrantedException())
        } else {
            val fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(BadgeOfHonorApp.context)
            return try {
                val location = fusedLocationProviderClient.lastLocation.await()
                    ?: throw IllegalStateException("Last known location is unavailable")
                usersLastLocation.set(location)
                Result.success(location)
            } catch (exception: Exception) {
                Result.failure(exception)
            }
        }
    }

    /**
     * Starts a credential refresh for UNAUTHORIZED, FORBIDDEN or AUTHENTICATED_CALLS_NOT_ALLOWED
     * while someone is signed in, and ignores its result. Each refresh still passes canPostUser,
     * so a burst of auth errors can use up the per-minute allowance.
     */
    internal fun refreshTokenIfNecessary(error: DataManagerError) {
        if (getCurrentUser() != null
            && (error == DataManagerError.UNAUTHORIZED || error == DataManagerError.FORBIDDEN || error == DataManagerError.AUTHENTICATED_CALLS_NOT_ALLOWED)
        ) {
            refreshCredentials({ }, { })
        }
    }
    //endregion

    override suspend fun getLeaderboardOverallThreaded(
        sort: String,
        trailId: Int?,
        pageSize: Int?
    ): Result<ApiLeaderboardResponse> =
        networkManager.getLeaderboardOverall(getCurrentUser() != null, sort, trailId, pageSize)

    override suspend fun getTrailPhotos(trailId: Int, page: Int): Result<Page<PhotoData>> =
        networkManager.getTrailPhotos(trailId, page)

    /* <!-- REVIEW_MGR --> */
    override fun shouldShowReview() = reviewManager.shouldShowReview()

    /**
     * The review settings here read and write the store directly, with no copy kept in memory.
     */
    override var appReviewActive get() = persistentStoreManager.getAppReviewActive()
        set(value) = persistentStoreManager.setAppReviewActive(value)

    override fun getAppReviewCanceled() = persistentStoreManager.getAppReviewCanceled()
    override fun setAppReviewCanceled(value: Boolean) = persistentStoreManager.setAppReviewCanceled(value)

    override fun getAppReviewTime() = persistentStoreManager.getAppReviewTime()
    override fun setAppReviewTime(value: Long) = persistentStoreManager.setAppReviewTime(value)
    /* <!-- REVIEW_MGR --> */

    /* CHECK_INS */
    override fun getPreviousCheckinAllTrails(userId: Int, onSuccess: (CheckIn?) -> Unit) =
        persistentStoreManager.getPreviousCheckinAnyTrail(userId, onSuccess)

    override fun setHasNotSeenEvNotification() {
        persistentStoreManager.setHasNotSeenEvNotification()
    }

    fun checkHasNotSeenEvNotification(): Boolean =
        persistentStoreManager.checkHasNotSeenEvNotification()

    override fun setEvFlag(isEv: Boolean) = persistentStoreManager.setEvFlag(isEv)

    override fun getEvFlag(): Boolean = persistentStoreManager.getEvFlag()

    override fun setHasSeenTrailsOffroadNotification() {
        persistentStoreManager.setHasSeenTrailsOffroadNotification()
    }

    override fun hasSeenTrailsOffroadNotification(): Boolean {
        return persistentStoreManager.hasSeenTrailsOffroadNotification()
    }

    /**
     * The stored Firebase token is what fetchAuthorizedUser posts for a user whose access token
     * contains the user id.
     */
    override fun setFirebaseToken(value: String) = persistentStoreManager.setFirebaseToken(value)
    override fun getFirebaseToken() = persistentStoreManager.getFirebaseToken()

    // Charging Stations Functionality

    // Memory cache first, then the persistent store, then the network.
    override suspend fun getAllChargingStations(): Result<List<ChargingStationResponse>> {
        return withContext(Dispatchers.IO) {
            // A memory or stored list answers at once, and shouldUpdate decides whether a
            // background network refresh also starts. A stored list is copied into memory.
            chargingStationResponses.get()?.let { result ->
                if (chargingStationResponses.shouldUpdate()) {
                    updateChargingStationsInBackground()
                }
                Result.success(result)
            } ?: persistentStoreManager.getChargingStations()?.let { persistentStoreResult ->
                if (chargingStationResponses.shouldUpdate()) {
                    updateChargingStationsInBackground()
                }
                chargingStationResponses.set(persistentStoreResult)
                Result.success(persistentStoreResult)
            } ?: getChargingStationsFromNetwork()
        }
    }

    private suspend fun updateChargingStationsInBackground() {
        backgroundScope.launch { getChargingStationsFromNetwork() }
    }

    /**
     * Success replaces the memory list and is saved through saveChargingStationsThreaded; a
     * failure is returned as it came.
     */
    internal suspend fun getChargingStationsFromNetwork(): Result<List<ChargingStationResponse>> {
        val response = networkManager.getAllChargingStations()
        if (response.isSuccess) {
            response.getOrNull()?.let {
                chargingStationResponses.set(it)
                persistentStoreManager.saveChargingStationsThreaded(it)
            }
        }
        return response
    }

    /**
     * The memory list filtered by trail comes first, then the store's per-trail list, then the
     * network, whose result is not cached. A successful network call with a null value is returned
     * as success(null).
     */
    override suspend fun getChargingStationsByTrail(
        trailId: Int
    ): Result<List<ChargingStationResponse>?> =
        chargingStationResponses.get()?.let { chargingStations ->
            Result.success(chargingStations.filter { it.trailId == trailId })
        } ?: run {
            persistentStoreManager.getChargingStationsByTrail(trailId)?.let { chargingStations ->
                Result.success(chargingStations)
            } ?: run {
                val result = networkManager.getChargingStationsByTrail(trailId)
                if (result.isSuccess) {
                    Result.success(result.getOrNull())
                } else {
                    val error = result.exceptionOrNull()
                    println("API call failed with exception: $error")
                    Result.failure(error ?: Exception("Network request failed with unknown error"))
                }
            }
        }

    fun getChargingStationPowerTypes(onSuccess: (List<ChargingStationPowerTypeResponse>) -> Unit, onError: (DataManagerError) -> Unit) {
        networkManager.getChargingStationPowerTypes(onSuccess, onError)
    }

    /**
     * Stored user data is wiped only after the server confirms and before onSuccess runs; a
     * failure leaves everything in place.
     */
    override fun deleteUserAccount(userId: Int, onSuccess: (Boolean) -> Unit, onError: (DataManagerError) -> Unit) {
        networkManager.deleteUserAccount(userId, { success ->
            persistentStoreManager.deleteUserData()
            onSuccess(success)
        }, onError)
    }

    /**
     * A null list and any request error both become UNKNOWN, so the original network error is not
     * passed on. Non-null announcements are saved before onSuccess runs.
     */
    override fun fetchAnnouncements(onSuccess: (List<Announcement>) -> Unit, onError: (DataManagerError) -> Unit) {

        networkManager.getAnnouncements(
            onSuccess = { announcements ->
                if (announcements != null) {
                    persistentStoreManager.saveAnnouncements(announcements)
                    onSuccess(announcements)
                } else {
                    Timber.i("Announcements ERROR")
                    onError(DataManagerError.UNKNOWN)
                }
            },
            onError = {
                onError(DataManagerError.UNKNOWN)
            }
        )
    }

    override fun newAnnouncementsCount(): Int {
        return persistentStoreManager.getNewAnnouncementsCount()
    }

    override fun getCachedAnnouncements(onSuccess: (List<Announcement>?) -> Unit) {
        persistentStoreManager.getAnnouncements(onSuccess)
    }

    override fun getLastAnnouncementsViewTimestamp(): Long {
        return persistentStoreManager.getLastAnnouncementsViewTimestamp()
    }

    override fun setLastAnnouncementsViewTimestamp() {
        persistentStoreManager.setLastAnnouncementsViewTimestamp()
    }

    /**
     * Store first; the network is asked only when nothing is stored, and a null network result
     * calls nothing. onSuccess runs before the network list is saved.
     */
    override fun getAnnouncementCategories(onSuccess: (List<AnnouncementCategory>) -> Unit) {
        persistentStoreManager.getAnnouncementCategories { categories ->
            categories?.let {
                onSuccess(it)
            } ?: run {
                networkManager.getAnnouncementCategories { categoriesFromNetwork ->
                    categoriesFromNetwork?.let {
                        onSuccess(it)
                        persistentStoreManager.saveAnnouncementCategories(it)
                    }
                }
            }
        }
    }

    /**
     * Reads the stored UGC acceptance for the id; cachedLogIn uses it to decide whether the stored
     * user may be restored.
     */
    override fun userHasUGCAgreed(userId: Int?): Boolean {
        return persistentStoreManager.userHasAcceptedUgc(userId)
    }

    /**
     * Passes the signed-in user's id, which is null when nobody is signed in.
     */
    override fun addUserToUgcList() {
        persistentStoreManager.addUserToUGCList(getCurrentUser()?.userId)
    }

    /**
     * reportUser, blockUser, flagPhoto and flagCommentOrReview pass straight to the network
     * manager, with no token refresh on error.
     */
    override fun reportUser(
        userId: Int,
        reason: String?,
        onSuccess: (UgcResponse) -> Unit,
        onError: (DataManagerError) -> Unit
    ) {
        networkManager.reportUser(userId, reason, onSuccess, onError)
    }

    override fun blockUser(
        userId: Int,
        reason: String?,
        onSuccess: (UgcResponse) -> Unit,
        onError: (DataManagerError) -> Unit
    ) {
        networkManager.blockUser(userId, reason, onSuccess, onError)
    }

    override fun flagPhoto(
        photoId: Int,
        reason: String?,
        onSuccess: (UgcResponse) -> Unit,
        onError: (DataManagerError) -> Unit
    ) {
        networkManager.flagPhoto(photoId, reason, onSuccess, onError)
    }

    override fun flagCommentOrReview(
        commentId: Int,
        reason: String?,
        onSuccess: (UgcResponse) -> Unit,
        onError: (DataManagerError) -> Unit
    ) {
        networkManager.flagCommentOrReview(commentId, reason, onSuccess, onError)
    }

    /**
     * Does nothing when nobody is signed in.
     */
    override fun hasSeenUgcOverview() {
        getCurrentUser()?.let {
            persistentStoreManager.addUserToUGCSeenOverviewList(it.userId)
        }
    }

    /**
     * Returns false when nobody is signed in.
     */
    override fun shouldShowUgcOverview(): Boolean {
        return getCurrentUser()?.let {
            persistentStoreManager.shouldShowUgcOverview(it.userId)
        } ?: false
    }

    /**
     * Runs the startup loads at the same time inside coroutineScope; the vehicle and badges are
     * loaded only for a signed-in user. coroutineScope waits for every child and cancels the
     * others when one throws, and that exception reaches the generic catch below.
     */
    override suspend fun fetchInitData(): Result<Boolean> {
        return try {
            coroutineScope {
                val userId = getCurrentUser()?.userId

                val vehicleDeferred = userId?.let { async { fetchVehicle(it) } }
                val rankTypesDeferred = async { fetchRankTypes() }
                val userBadgesDeferred = userId?.let { async { fetchUserBadges(it) } }
                val chargingStationsDeferred = async { fetchChargingStations() }
                // getLastLocation returns a Result, so a failed location is awaited as a plain
                // value and does not fail the batch.
                val usersLastlocationDeferred = async { getLastLocation() }

                val requests = listOfNotNull(
                    vehicleDeferred,
                    rankTypesDeferred,
                    userBadgesDeferred,
                    chargingStationsDeferred,
                    usersLastlocationDeferred
                )

                // Early exit on cancellation
                if (!isActive) {
                    return@coroutineScope
                }

                // Await each, fail fast (any exception will propagate)
                requests.forEach { it.await() }
            }
            // Reached after every request has been awaited, or after the early return above.
            Result.success(true)
        } catch (e: CancellationException) {
            // On the JVM, coroutine cancellation throws this same type. It is therefore caught
            // here and rethrown so the cancelled caller stops.
            throw e
        } catch (e: Exception) {
            Timber.e(e, "Error fetching initial app data")
            Result.failure(e)
        }
    }
}
