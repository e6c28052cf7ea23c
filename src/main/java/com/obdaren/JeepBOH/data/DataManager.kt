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
import com.obdaren.JeepBOH.data.models.CachablePhotos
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

class DataManager(override val application: Application,
                  override val authClient: BohAuthClient,
                  val persistentStoreManager: IPersistentStoreManager,
                  val networkManager: INetworkManager,
                  private val reviewManager: IReviewManager) : IDataManager {

    companion object {
        /**
         * At most this many auth calls fit within one REFRESH_LOCKOUT_DURATION window.
         */
        private const val REFRESH_LOCKOUT_COUNT = 5
        private const val REFRESH_LOCKOUT_DURATION = 60000

        private const val CHARGING_STATION_KEY = "CHARGING_STATION_KEY"
        private const val USERS_LAST_LOCATION_KEY = "USERS_LAST_LOCATION_KEY"
    }

    override fun isNetworkReachable(): Boolean {
        return networkManager.isReachable()
    }

    // Authorized User
    private var currentUser: AuthorizedUser? = null

    override fun getCurrentUser(): AuthorizedUser? {
        return currentUser
    }

    /**
     * The user is kept in memory and persisted together, so cachedLogIn can restore it from the
     * store later.
     */
    override fun setCurrentUser(currentUser: AuthorizedUser?) {
        this.currentUser = currentUser

        persistentStoreManager.setAuthorizedUser(currentUser)
    }

    private var userProfile: UserProfile? = null

    override fun getUserProfile(): UserProfile? {
        // This reads the store rather than the field, so a profile persisted in an earlier session
        // is returned without setUserProfile being called first.
        return persistentStoreManager.getUserProfile()
    }

    override fun setUserProfile(userProfile: UserProfile?) {
        this.userProfile = userProfile
        persistentStoreManager.setUserProfile(userProfile)
    }

    override fun getAccountVerificationWarningViewed(): Boolean {
        return persistentStoreManager.getAccountVerificationWarningViewed()
    }

    override fun setAccountVerificationWarningViewed(accountVerificationWarningViewed: Boolean) {
        persistentStoreManager.setAccountVerificationWarningViewed(accountVerificationWarningViewed)
    }

    override fun getInitialWarningAccepted(): Boolean {
        return persistentStoreManager.getInitialWarningAccepted()
    }

    override fun setInitialWarningAccepted(initialWarningAccepted: Boolean) {
        persistentStoreManager.setInitialWarningAccepted(initialWarningAccepted)
    }

    override fun getLogInSkipped(): Boolean {
        return persistentStoreManager.getLogInSkipped()
    }

    override fun setLogInSkipped(logInSkipped: Boolean) {
        persistentStoreManager.setLogInSkipped(logInSkipped)
    }

    override fun getSuccessfullyUploadedPhotoUris(): List<Uri> {
        val successfullyUploadedPhotoUris = persistentStoreManager.getSuccessfullyUploadedPhotoUris()
        val mutablePhotoUris: MutableList<Uri> = mutableListOf()
        for (uriString in successfullyUploadedPhotoUris) {
            // Stored strings are turned back into Uris in their stored order.
            Uri.parse(uriString)?.let { mutablePhotoUris.add(it) }
        }
        return mutablePhotoUris
    }

    override fun setSuccessfullyUploadedPhotoUris(photoUris: List<Uri>) {
        // Uris are stored as strings and parsed back in getSuccessfullyUploadedPhotoUris.
        val mutablePhotoUris = photoUris.map { it.toString() }

        persistentStoreManager.setSuccessfullyUploadedPhotoUris(mutablePhotoUris)
    }

    override fun getPreviouslySubmittedVin(): String? {
        return persistentStoreManager.getPreviouslySubmittedVin()
    }

    override fun setPreviouslySubmittedVin(previouslySubmittedVin: String?) {
        persistentStoreManager.setPreviouslySubmittedVin(previouslySubmittedVin)
    }

    override fun getSuccessfullyUploadedCheckinTrails(): List<Long> {
        // toMutableList gives the caller a new list, separate from the one returned by the store.
        return persistentStoreManager.getSuccessfullyUploadedCheckinTrails().toMutableList()
    }

    override fun setSuccessfullyUploadedCheckinTrails(checkins: List<Long>) {
        persistentStoreManager.setSuccessfullyUploadedCheckinTrails(checkins.toList())
    }

    override fun getWalkthroughViewed(): Boolean {
        return persistentStoreManager.getWalkthroughViewed()
    }

    override fun setWalkthroughViewed(walkthroughViewed: Boolean) {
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

    override fun getLatestAppUpdateVersionSkipped(): String? {
        return persistentStoreManager.getLatestAppUpdateVersionSkipped()
    }

    override fun setLatestAppUpdateVersionSkipped(version: String?) {
        persistentStoreManager.setLatestAppUpdateVersionSkipped(version)
    }

    override fun getPreviouslyViewedProfile(): Boolean {
        return persistentStoreManager.getPreviouslyViewedProfile()
    }

    override fun setPreviouslyViewedProfile(previouslyViewedProfile: Boolean) {
        persistentStoreManager.setPreviouslyViewedProfile(previouslyViewedProfile)
    }

    override fun getAuthenticatedTrailVisits(): Int {
        return persistentStoreManager.getAuthenticatedTrailVisits()
    }

    override fun setAuthenticatedTrailVisits(authenticatedTrailVisits: Int) {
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

    override fun checkInTrailTutorialLastViewed() {
        // This stores the time as a string. isShowTrailCheckInTutorial parses it back with
        // toLong().
        persistentStoreManager.setCheckInTrailTutorialLastViewed(getTodayMilliseconds().toString())
    }

    override fun isShowTrailCheckInTutorial(): Boolean {
        val checkInTrailTutorial = !persistentStoreManager.isCheckInInstructionsDoNotShow()

        val scheduleCheckInTrailTutorial = persistentStoreManager.getScheduleCheckInTrailTutorial().toLong()
        // Both values are converted with toLong(), so the stored values must be numeric.
        // checkInTrailTutorialLastViewed writes milliseconds as a string for this reason.
        val lastViewed = persistentStoreManager.getCheckInTrailTutorialLastViewed().toLong()

        // A zero schedule or a zero last-viewed time means no interval applies. Only the
        // do-not-show flag then decides.
        return if (scheduleCheckInTrailTutorial == 0L || lastViewed == 0L) {
            checkInTrailTutorial
        }
        else {
            // The elapsed time must strictly exceed the schedule. An elapsed time exactly equal to
            // the schedule still hides the tutorial.
            checkInTrailTutorial && (getTodayMilliseconds() - lastViewed > scheduleCheckInTrailTutorial)
        }
    }

    // Auth0
    // CHECK TO SEE IF REFRESH IS CALLED TOO MANY TIMES PER MINUTE
    @Synchronized
    private fun canPostUser() : Boolean {
        // Rate limit for logIn and refreshCredentials: only timestamps from the last
        // REFRESH_LOCKOUT_DURATION ms count. Older ones are dropped and the pruned list is written
        // back to the store.
        val cachedTimestamps = persistentStoreManager.getRefreshTokenTimestamps()

        val currentTime = Date().time
        val timestamps = cachedTimestamps.mapNotNull {
            if (it > currentTime - REFRESH_LOCKOUT_DURATION) it else null
        }

        persistentStoreManager.setRefreshTimestamps(timestamps)

        // The +1 counts the call about to be made. With entries at now-70000, now-30000 and
        // now-10000, the first is pruned and 2 + 1 = 3 is allowed. With five recent entries, 6 > 5
        // and the call is refused.
        return timestamps.count() + 1 <= REFRESH_LOCKOUT_COUNT
    }

    override fun refreshCredentials(
        onSuccess: (AuthorizedUser) -> Unit,
        onError: (AuthenticationException?) -> Unit) {

        // Loads the user for the given credentials, or fails when there are none
        fun continueWithRefresh(credentials: Credentials?) {
            // Null credentials fail straight away. Failures from fetchAuthorizedUser are also
            // reported as null, so callers never receive the underlying cause.
            credentials?.let {
                fetchAuthorizedUser(it, onSuccess = { user ->
                    setCurrentUser(user)
                    onSuccess.invoke(user)
                }, onError = { error ->
                    Timber.i("failed to fetch initial data, error: ${error.name}")
                    onError.invoke(null)
                })
            } ?: onError.invoke(null)
        }

        // The limit is checked before any Auth0 call, so a refused refresh never reaches
        // authClient.
        if (!canPostUser()) {
            onError.invoke(AuthenticationException("Refresh limit reached."))
            return
        }

        // If the renew fails, the error is logged with -1 as the user id when there is no current
        // user. The code then falls back to the locally held credential.
        authClient.getCredentialsAndRefreshIfNeeded(
            onSuccess = { credentials ->
                Timber.i( "cachedLogIn onSuccess")
                continueWithRefresh(credentials)
            },
            onError = { exception ->
                networkManager.getLoggingManager()
                    .logAuth0RenewError(currentUser?.userId ?: -1, exception.message ?: "Auth0 Renew Error")

                var credentials = authClient.getCurrentCredential()
                credentials = credentials?.expiresAt?.let {
                    // The stored credential is reused only while it has not expired. A credential
                    // with no expiresAt becomes null and ends in onError(null).
                    if (it.time >= System.currentTimeMillis()) {
                        credentials
                    } else {
                        null
                    }
                }

                continueWithRefresh(credentials)
            })
    }

    override fun logIn(activity: Activity,
                       onLoading: (Boolean) -> Unit,
                       onSuccess: (AuthorizedUser) -> Unit,
                       onError: (AuthenticationException) -> Unit) {

        if (!canPostUser()) {
            onError.invoke(AuthenticationException("Refresh limit reached."))
            return
        }

        authClient.logIn(activity, onSuccess = { credentials ->
            // Having users UGC instead of token
            fetchAuthorizedUser(credentials, onSuccess = { user ->
                if (userHasUGCAgreed(user.userId)) {
                    // The user is kept and persisted only after the UGC agreement check passes.
                    // Otherwise nothing is stored and the login is reported as an error.
                    setCurrentUser(user)
                    setAllowAuthCallsFlag(user.accessTokenContainsUserID)
                    onSuccess.invoke(user)
                }
                else {
                    onError.invoke(AuthenticationException("User has not agreed to UGC agreement"))
                }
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

    override fun cachedLogIn(onSuccess: (AuthorizedUser) -> Unit, onError: (AuthenticationException) -> Unit) {
        Timber.i( "Starting cachedLogIn")
        // error is set inside the closures below and acted on afterwards. That way a missing user
        // and a missing UGC agreement share a single onError path.
        var error: Exception? = null

        // logged in with cached user, will have to refresh the token to remain logged in
        persistentStoreManager.getAuthorizedUser()?.let { user ->
            if (userHasUGCAgreed(user.userId)) {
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

        error?.let {
            // error is only ever assigned AuthenticationException instances, so the cast holds.
            onError.invoke(it as AuthenticationException)
        }

        // The refresh runs whether the cached login succeeded or failed, and its empty callbacks
        // discard the result. A refusal from the refresh limit is discarded as well.
        refreshCredentials({
            // User should be logged in with credentials and cacheUser
        }, {
        })
    }

    override fun signOut() {
        clearUserContentOnSignOut()
    }

    private var cachedPhotosHome: CachablePhotos? = null
    private var cachedUserPhotosPageOne: CachablePhotos? = null

    private var photosToUpload: List<Uri> = mutableListOf()
    override fun getPhotosToUpload(): List<Uri> {
        return photosToUpload
    }

    override fun setPhotosToUpload(photosToUpload: List<Uri>) {
        this.photosToUpload = photosToUpload
    }

    // Ranks
    private val ranks = listOf(
        RankVisual(R.string.profile_rank_title_1, R.drawable.rank_1_rookie, 100, 1, 0.048f),
        RankVisual(R.string.profile_rank_title_2, R.drawable.rank_2_explorer, 800, 2, 0.275f),
        RankVisual(R.string.profile_rank_title_3, R.drawable.rank_3_commander, 2500, 3, 0.501f),
        RankVisual(R.string.profile_rank_title_4, R.drawable.rank_4_pro, 4000, 4, 0.729f),
        RankVisual(R.string.profile_rank_title_5, R.drawable.rank_5_expert, 6500, 5, 1.0f))

    override fun getRanks(): List<RankVisual> = ranks

    override fun getRankFromPoints(points: Int): RankVisual {
        val ranks = getRanks()

        // lastOrNull picks the highest rank whose milestone has been reached, so the ranks list
        // must stay in ascending milestone order.
        val rank = ranks.lastOrNull { rank ->
            points >= rank.milestone
        }

        // Points below the first milestone still map to the first rank, so this never returns
        // null.
        return rank ?: getRanks().first()
    }

    // Checkin
    override var currentlyUploadingDataInBackground: Boolean = false

    override var checkinAttemptCount = 0
    private var cachedCheckinCallbacks = mutableListOf<((Int, Int, ErrorBodyResponse?, DataManagerError, ) -> Unit)>()

    // Achievements
    override var achievementTypes: List<AchievementType>? = null

    override var vehicleMods: List<Modification>? = null

    // Fulfillment Status
    override var fulfillmentStatusTypes: List<FulfillmentStatusType>? = null

    override var vehicleModels: List<VehicleModel>? = null

    // Native Lands
    @Volatile
    override var nativeLands: List<NativeLand>? = null

    // Ranks
    override var rankTypes: List<RankType>? = null

    // Trails
    override var trails: List<Trail>? = null

    override var vehicleYears: List<VehicleYear>? = null

    override var vehicleModCategories: List<VehicleModCategory>? = null

    // Charging Stations
    override var chargingStationResponses: Updatable<List<ChargingStationResponse>> =
        Updatable(
            null,
            stale = Updatable.UpdateFrequency.DAILY,
            persistentStoreManager,
            CHARGING_STATION_KEY
        )

    /**
     * With no store or key, badges are held only in memory. They use the ALWAYS update frequency.
     */
    override var userBadges = Updatable<List<Badge>>(
        null,
        stale = Updatable.UpdateFrequency.ALWAYS
    )

    private val vehicles: HashMap<Int, Vehicle> = hashMapOf()

    /**
     * Unlike userBadges, the location is persisted under USERS_LAST_LOCATION_KEY with a
     * five-minute update frequency.
     */
    @Volatile
    private var usersLastLocation = Updatable<Location>(
        null,
        stale = Updatable.UpdateFrequency.FIVE_MINUTES,
        persistentStoreManager,
        USERS_LAST_LOCATION_KEY
    )
}
