/*
 * Declares the one contract through which the UI reaches app data: session and user state, map
 * destinations and their filters, trails, check-ins, photos, comments, vehicles, events, rankings
 * and analytics. Many reads come in two forms for the same data. One takes onSuccess and onError
 * callbacks, often with an optional limited-connectivity callback, and the other is a suspend
 * function returning a Kotlin Result. Map state is read through StateFlow properties, while
 * separate update methods take new filter values and return nothing. Simple flags are exposed
 * either as get/set pairs or as var properties.
 */
package com.obdaren.JeepBOH.data

import android.app.Activity
import android.location.Location
import android.net.Uri

import com.auth0.android.authentication.AuthenticationException
import com.obdaren.JeepBOH.data.models.AchievementType
import com.obdaren.JeepBOH.data.models.ActivityData
import com.obdaren.JeepBOH.data.models.AnnouncementCategory
import com.obdaren.JeepBOH.data.models.AppUpdateData
import com.obdaren.JeepBOH.data.models.AuthorizedUser
import com.obdaren.JeepBOH.data.models.BadgeRequest
import com.obdaren.JeepBOH.data.models.DifficultyRange
import com.obdaren.JeepBOH.data.models.ErrorBodyResponse
import com.obdaren.JeepBOH.data.models.Event
import com.obdaren.JeepBOH.data.models.EventFilter
import com.obdaren.JeepBOH.data.models.FulfillmentStatusType
import com.obdaren.JeepBOH.data.models.InAppNotification
import com.obdaren.JeepBOH.data.models.MapCoordinates
import com.obdaren.JeepBOH.data.models.MapFilterState
import com.obdaren.JeepBOH.data.models.Modification
import com.obdaren.JeepBOH.data.models.NativeLand
import com.obdaren.JeepBOH.data.models.PagedData
import com.obdaren.JeepBOH.data.models.Trail
import com.obdaren.JeepBOH.data.models.TrailCheckInsState
import com.obdaren.JeepBOH.data.models.TrailWeather
import com.obdaren.JeepBOH.data.models.VehicleModCategory
import com.obdaren.JeepBOH.data.models.VehicleModel
import com.obdaren.JeepBOH.data.models.VehicleYear
import com.obdaren.JeepBOH.data.network.MixpanelEvent
import com.obdaren.JeepBOH.data.network.analytics.TypeFlow
import com.obdaren.JeepBOH.data.network.analytics.TypeStatus
import com.obdaren.JeepBOH.data.network.models.ApiLeaderboardResponse
import com.obdaren.JeepBOH.data.network.models.BadgeOrderStatusResponse
import com.obdaren.JeepBOH.data.network.models.ChargingStationResponse
import com.obdaren.JeepBOH.data.network.models.TrailRatingBody
import com.obdaren.JeepBOH.data.network.models.TrailSuggestion
import com.obdaren.JeepBOH.data.network.models.UgcResponse
import com.obdaren.JeepBOH.data.network.models.UserProfile
import com.obdaren.JeepBOH.data.network.models.UserProfileUpdateResponse
import com.obdaren.JeepBOH.data.network.models.Vehicle
import com.obdaren.JeepBOH.data.persistentStore.entities.Announcement
import com.obdaren.JeepBOH.data.persistentStore.entities.Badge
import com.obdaren.JeepBOH.data.persistentStore.entities.CheckIn
import com.obdaren.JeepBOH.data.persistentStore.entities.RankType
import com.obdaren.JeepBOH.data.persistentStore.entities.TrailComment
import com.obdaren.JeepBOH.data.persistentStore.entities.UserInfo
import com.obdaren.JeepBOH.domain.models.Award
import com.obdaren.JeepBOH.domain.models.MapDestination
import com.obdaren.JeepBOH.domain.models.MapDestinationType
import com.obdaren.JeepBOH.domain.models.Page
import com.obdaren.JeepBOH.domain.models.PhotoData
import com.obdaren.JeepBOH.domain.models.PointsTableRow
import com.obdaren.JeepBOH.domain.models.Rank
import com.obdaren.JeepBOH.domain.models.TrailSet
import com.obdaren.JeepBOH.ui.common.maps.MapMarkerItem
import com.obdaren.JeepBOH.ui.common.rank.RankVisual
import com.obdaren.JeepBOH.ui.main.events.details.CheckInResult

import kotlinx.coroutines.flow.StateFlow

import org.json.JSONObject

/**
 * No member has a body, so an implementing class must supply every one. Default argument values
 * declared here carry over to overrides, and Kotlin forbids an override from declaring its own
 * defaults.
 */
interface IDataManager {
    /**
     * Takes no arguments and may return null. It is overloaded by a callback form further down
     * that takes a userId and fetches a profile for that id.
     */
    fun getUserProfile(): UserProfile?
    fun setUserProfile(userProfile: UserProfile?)

    /**
     * Nullable, so callers must handle a signed-out state. logIn, cachedLogIn and
     * refreshCredentials deliver an AuthorizedUser to their success callbacks.
     */
    fun getCurrentUser(): AuthorizedUser?
    fun setCurrentUser(currentUser: AuthorizedUser?)
    fun getRankDrawableIdFromCurrentUser(): Int
    fun getRankProgressPercentage(): Float

    fun getUploadGuidelinesAccepted(): Boolean
    fun setUploadGuidelinesAccepted(uploadGuidelinesAccepted: Boolean)
    /**
     * Declared as a property rather than a get/set pair, so an implementation must provide both a
     * getter and a setter.
     */
    var walkthroughViewed: Boolean

    fun getPreviouslyViewedProfile(): Boolean
    fun setPreviouslyViewedProfile(previouslyViewedProfile: Boolean)

    /**
     * Mutable, so callers add to and clear the shared list in place.
     */
    var photosToUpload: MutableList<Uri>

    fun getLogInSkipped(): Boolean
    fun setLogInSkipped(logInSkipped: Boolean)

    /**
     * Null when no VIN has been recorded.
     */
    var previouslySubmittedVin: String?

    val trayDestinationsFlow: StateFlow<List<MapDestination>>
    /**
     * trayDestinationsFlow, this flow and allDestinationsFlow all carry List<MapDestination>. As
     * StateFlows they always hold a current value, so a new collector receives the latest list
     * straight away.
     */
    val filteredDestinationsFlow: StateFlow<List<MapDestination>>
    val mapFilterStateFlow: StateFlow<MapFilterState>
    /**
     * Returns a one-off snapshot, while mapFilterStateFlow lets a caller observe later changes.
     */
    fun getMapFilterState(): MapFilterState
    /**
     * Passing this value to updateMapFilterState is the way this contract offers to reset the
     * filters.
     */
    fun getDefaultMapFilterState(): MapFilterState

    fun updateMapFilterState(mapFilterState: MapFilterState)

    /**
     * Returns nothing, so the filtered result can only be read from the destination flows.
     */
    fun filterDestinationByText(text: String)

    fun updateDestinationsDifficultyFilter(difficulty: DifficultyRange)
    /**
     * The only filter setter that accepts null.
     */
    fun updateMapCoordinatesFilter(coordinates: MapCoordinates?)
    /**
     * Takes a Set, so passing the same type twice has no extra effect.
     */
    fun updateMapTypesFilter(types: Set<MapDestinationType>)

    fun updateFavoriteStatus(destinationId: String, isFavorite: Boolean)

    /**
     * Returns a non-null MapDestination with no Result wrapper, so the type itself cannot express
     * that an id is unknown.
     */
    fun getDestinationById(id: Int): MapDestination

    /**
     * A suspend function with no return value. Callers learn the outcome by observing the
     * destination flows.
     */
    suspend fun updateMapDestinationsInBackground(userId: Int)

    /**
     * The caller supplies the permission prompt as a suspend lambda that reports whether access
     * was granted. That way this interface takes no Activity or launcher.
     */
    suspend fun checkAndRequestLocationPermission(
        requestPermission: suspend () -> Boolean
    ): Result<Boolean>

    /**
     * Callback twin of the suspend getLastLocation below. Failures arrive as DataManagerError
     * rather than an exception.
     */
    fun getLastLocation(
        onSuccess: (Location) -> Unit,
        onError: (DataManagerError) -> Unit
    )

    suspend fun getLastLocation(): Result<Location>

    // Last location reported for the user
    val usersLastKnownLocation: Location?

    val filteredMapMarkerItemsFlow: StateFlow<List<MapMarkerItem>>

    /**
     * Takes no arguments and returns nothing. Any effect shows up in the destination flows.
     */
    fun refreshAllDestinationsFlow()

    suspend fun getAllNativeLands(): Result<List<NativeLand>>

    /**
     * Synchronous and non-null: every point total maps to some RankVisual.
     */
    fun getRankFromPoints(points: Int): RankVisual

    val ranks: List<RankVisual>

    /**
     * Returns domain Rank objects, a different type from the RankVisual list in ranks.
     */
    suspend fun getRanks(): Result<List<Rank>>
    suspend fun getPointsTable(): Result<List<PointsTableRow>>

    fun getRankTypes(
        onSuccess: (List<RankType>) -> Unit,
        onError: (DataManagerError) -> Unit
    )

    suspend fun getRankTypes(): Result<List<RankType>>

    /**
     * Takes no user id, unlike userHasUGCAgreed, which takes a nullable one.
     */
    fun addUserToUgcList()
    fun userHasUGCAgreed(userId: Int?): Boolean
    fun shouldShowUgcOverview(): Boolean

    /**
     * Both actions default to empty lambdas, so a caller may pass only one. If the implementation
     * picks the branch whose action was left out, the call does nothing.
     */
    fun showDialogOrExecuteAction(
        callbackAction: () -> Unit = {},
        dialogAction: () -> Unit = {}
    )

    /**
     * The no-argument overload returns the stored value. The overload taking callbacks below
     * fetches one, and its success callback may still receive null.
     */
    fun getLatestNotification(): InAppNotification?
    fun setLatestNotification(latestNotification: InAppNotification?)

    fun getLatestNotification(
        onSuccess: (InAppNotification?) -> Unit,
        onError: (DataManagerError) -> Unit
    )

    fun getAppUpdateStatus(
        onSuccess: (AppUpdateData) -> Unit,
        onError: (DataManagerError) -> Unit
    )

    /**
     * Non-null String, so "nothing skipped" has to be represented by some string value rather than
     * null.
     */
    fun getLatestAppUpdateVersionSkipped(): String
    fun setLatestAppUpdateVersionSkipped(version: String)

    /**
     * The getter may return null, but the setter takes a non-null String, so a token cannot be
     * cleared through this interface.
     */
    fun getFirebaseToken(): String?
    fun setFirebaseToken(value: String)

    fun hasSeenUgcOverview()

    /**
     * Suspend twin of fetchInitialAppData. It returns Result<Boolean> where the callback form
     * delivers Unit.
     */
    suspend fun fetchInitData(): Result<Boolean>
    /**
     * onSuccess takes Unit, so a caller's lambda simply ignores its argument.
     */
    fun fetchInitialAppData(
        onSuccess: (Unit) -> Unit,
        onError: (DataManagerError) -> Unit
    )

    suspend fun getTrailCheckinStateByUserId(
        userId: Int,
        trailId: Int
    ): Result<TrailCheckInsState>

    fun getTrail(
        trailId: Int,
        onSuccess: (Trail) -> Unit,
        onError: (DataManagerError) -> Unit
    )

    /**
     * isNetworkUpdateRequired defaults to false. The callback getTrail above has no such
     * parameter.
     */
    suspend fun getTrail(trailId: Int, isNetworkUpdateRequired: Boolean = false): Result<Trail>
    suspend fun getTrailSetById(trailSetId: Int): Result<TrailSet>
    suspend fun getAwards(userId: Int, isCurrentUsersAwards: Boolean): Result<List<Award>>
    /**
     * The second success argument tells the caller whether the badges came from the network.
     * onLimitedCallback is the last parameter, so a trailing lambda binds to it and not to
     * onError.
     */
    fun getUserBadges(
        userId: Int,
        onSuccess: (fetchedBadges: List<Badge>, isFetchedFromNetwork: Boolean) -> Unit,
        onError: (DataManagerError) -> Unit,
        onLimitedCallback: (() -> Unit)? = null
    )
    /**
     * Suspend twin. It carries no isFetchedFromNetwork flag, so the source of the data is not
     * visible here.
     */
    suspend fun getUserBadges(
        userId: Int
    ): Result<List<Badge>>

    /**
     * Returns all cached check-ins. The suspend overload near the end takes a trailId and returns
     * a plain List with no Result or error path.
     */
    fun getAllCachedCheckins(
        onSuccess: (checkins: List<CheckIn>) -> Unit,
        onError: (DataManagerError) -> Unit
    )

    /**
     * Unlike logIn, this needs no Activity or loading callback. Both report failures as
     * AuthenticationException from the Auth0 library rather than DataManagerError.
     */
    fun cachedLogIn(
        onSuccess: (AuthorizedUser) -> Unit,
        onError: (AuthenticationException) -> Unit
    )

    /**
     * Needs an Activity, and onLoading reports a Boolean loading state while the sign-in runs.
     */
    fun logIn(
        activity: Activity,
        onLoading: (Boolean) -> Unit,
        onSuccess: (AuthorizedUser) -> Unit,
        onError: (AuthenticationException) -> Unit
    )

    fun postReviewUsefulness(
        commentId: Int,
        userId: Int,
        isUseful: Boolean,
        onSuccess: (Unit) -> Unit,
        onError: (DataManagerError) -> Unit
    )

    /**
     * onError receives a DataManagerError together with a nullable ErrorBodyResponse. A failure
     * may therefore carry a parsed error body or none at all.
     */
    fun postBadgeRequest(
        badgeRequest: BadgeRequest,
        onSuccess: (success: Boolean) -> Unit,
        onError: (dataManagerError: DataManagerError, errorResponse: ErrorBodyResponse?) -> Unit
    )

    /**
     * The last parameter, cachedOnly, is a Boolean defaulting to false. A trailing lambda
     * therefore cannot be used here, and callbacks after the first two must be passed by name.
     */
    fun getTrails(
        onSuccess: (trail: List<Trail>) -> Unit,
        onError: (DataManagerError) -> Unit,
        onLimitedConnectivity: (() -> Unit)? = null,
        cachedOnly: Boolean = false
    )

    suspend fun getTrails(): Result<List<Trail>>

    fun getNativeLands(
        onSuccess: (natLands: List<NativeLand>) -> Unit,
        onError: (DataManagerError) -> Unit
    )

    /**
     * Callback form. The suspend overload below returns the same list wrapped in a Result.
     */
    fun getNativeLandsForTrail(
        trail: Trail,
        onSuccess: (natLand: List<NativeLand>) -> Unit,
        onError: (DataManagerError) -> Unit
    )

    suspend fun getNativeLandsForTrail(
        trail: Trail
    ): Result<List<NativeLand>>

    /**
     * Takes only a success callback, and the callback receives null when there is no check-in.
     */
    fun getPreviousCheckinAllTrails(
        userId: Int,
        callback: (previousCheckin: CheckIn?) -> Unit
    )

    fun postTrailSuggestion(
        trailSuggestion: TrailSuggestion,
        onSuccess: (Unit) -> Unit,
        onError: (DataManagerError) -> Unit
    )

    /**
     * Reads a user's rating. createTrailRating and updateTrailRating share an identical signature,
     * so the caller decides which one applies.
     */
    fun getTrailRating(
        trailId: Int,
        userId: Int,
        onSuccess: (TrailRatingBody) -> Unit,
        onError: (DataManagerError) -> Unit,
        onLimitedCallback: (() -> Unit)? = null
    )

    suspend fun getTrailRating(
        trailId: Int,
        userId: Int
    ): Result<TrailRatingBody>

    fun createTrailRating(
        trailId: Int,
        userId: Int,
        rating: Int,
        onSuccess: (Boolean) -> Unit,
        onError: (DataManagerError) -> Unit
    )

    fun updateTrailRating(
        trailId: Int,
        userId: Int,
        rating: Int,
        onSuccess: (Boolean) -> Unit,
        onError: (DataManagerError) -> Unit
    )

    /**
     * page is an Int page index. The result is wrapped in Page<PhotoData>.
     */
    fun getApprovedPhotos(
        page: Int,
        onSuccess: (Page<PhotoData>) -> Unit,
        onError: (DataManagerError) -> Unit,
        onLimitedCallback: (() -> Unit)? = null
    )

    /**
     * Has only a success callback, so a failure can never reach the caller through this method.
     */
    fun getAnnouncementCategories(
        onSuccess: (categories: List<AnnouncementCategory>) -> Unit
    )

    /**
     * Both callbacks are nullable, so a caller may pass null to ignore either outcome.
     */
    fun postEmailVerificationRequest(
        email: String,
        onSuccess: ((Unit) -> Unit)?,
        onError: ((DataManagerError) -> Unit)?
    )

    /**
     * onLimitedConnectivity defaults to null, so callers that do not care about degraded
     * connectivity can leave it out.
     */
    fun getTrailWeather(
        trailId: Int,
        onSuccess: (TrailWeather) -> Unit,
        onError: (DataManagerError) -> Unit,
        onLimitedConnectivity: (() -> Unit)? = null
    )

    suspend fun getTrailWeather(
        trailId: Int
    ): Result<TrailWeather>

    // User Profile
    fun getUserProfile(
        userId: Int,
        onSuccess: (UserProfile) -> Unit,
        onError: (DataManagerError) -> Unit,
        onLimitedConnectivity: (() -> Unit)?
    )

    /**
     * Same shape as the userId overload of getUserProfile, but here onLimitedConnectivity has a
     * default of null.
     */
    fun getUserProfileProposed(
        userId: Int,
        onSuccess: (UserProfile) -> Unit,
        onError: (DataManagerError) -> Unit,
        onLimitedConnectivity: (() -> Unit)? = null
    )

    /**
     * proposedUserPhotoUri is nullable, so the names can be updated without sending a photo.
     */
    fun postProfileUpdate(
        userId: Int,
        firstName: String,
        lastName: String,
        proposedUserPhotoUri: Uri?,
        onSuccess: (UserProfileUpdateResponse) -> Unit,
        onError: (DataManagerError) -> Unit
    )

    /**
     * Changes only the public or private flag. Success delivers Unit.
     */
    fun putUserProfilePublicStatus(
        userId: Int,
        isPublicProfile: Boolean,
        onSuccess: (Unit) -> Unit,
        onError: (DataManagerError) -> Unit
    )

    // Data Tracking
    fun logLocationCheckinError(
        trailId: Int,
        distanceFromTrail: Float,
        failCondition: String
    )
    /**
     * Tracking call with no callbacks or return value.
     */
    fun logDuplicateCheckinError(
        trailId: Int
    )
    fun logCheckin(trailId: Int)

    /**
     * additionalProperties is an org.json JSONObject and may be omitted, in which case it defaults
     * to null.
     */
    fun trackEvent(
        event: MixpanelEvent,
        additionalProperties: JSONObject? = null
    )

    /**
     * Overload keyed by TypeFlow and TypeStatus. trail and event are both optional, so the call
     * can describe either, both or neither.
     */
    fun trackEvent(
        isCached: Boolean,
        typeFlow: TypeFlow,
        typeStatus: TypeStatus,
        trail: Trail? = null,
        event: Event? = null
    )

    fun getTrailPhotos(
        trailId: Int,
        page: Int,
        onSuccess: (Page<PhotoData>) -> Unit,
        onError: (DataManagerError) -> Unit,
        onLimitedCallback: (() -> Unit)? = null
    )

    suspend fun getTrailPhotos(
        trailId: Int,
        page: Int
    ): Result<Page<PhotoData>>

    /**
     * This overload is scoped to one trail. The next overload instead takes approvedOnly and
     * noCache.
     */
    fun getUserPhotos(
        userId: Int,
        trailId: Int,
        page: Int,
        onSuccess: (Page<PhotoData>) -> Unit,
        onError: (DataManagerError) -> Unit,
        onLimitedCallback: (() -> Unit)? = null
    )

    /**
     * noCache has a default, but the callbacks after it do not. To skip noCache, a caller must
     * name onSuccess and onError, and a lone trailing lambda would bind to onLimitedCallback.
     */
    fun getUserPhotos(
        userId: Int,
        page: Int,
        approvedOnly: Boolean,
        noCache: Boolean = false,
        onSuccess: (Page<PhotoData>) -> Unit,
        onError: (DataManagerError) -> Unit,
        onLimitedCallback: (() -> Unit)? = null
    )

    // User Activity
    fun getAllActivity(
        page: Int,
        onSuccess: (PagedData<ActivityData>) -> Unit,
        onError: (DataManagerError) -> Unit
    )

    fun getActivityForTrail(
        trailId: Int,
        page: Int,
        onSuccess: (pagedData: PagedData<ActivityData>) -> Unit,
        onError: (DataManagerError) -> Unit
    )

    /**
     * Only the user variant of the activity queries takes onLimitedCallback or has a suspend twin.
     */
    fun getActivityForUser(
        userId: Int,
        page: Int,
        onSuccess: (pagedData: PagedData<ActivityData>) -> Unit,
        onError: (DataManagerError) -> Unit,
        onLimitedCallback: (() -> Unit)? = null
    )

    suspend fun getActivityForUser(
        userId: Int,
        page: Int
    ): Result<PagedData<ActivityData>>

    fun getAchievementTypes(
        onSuccess: (pagedData: List<AchievementType>) -> Unit,
        onError: (DataManagerError) -> Unit
    )

    suspend fun getAchievementTypes(): Result<List<AchievementType>>

    fun signOut()

    /**
     * Unlike the other post methods, onError also receives a List<Uri>, so a failure hands photo
     * references back to the caller.
     */
    fun postPhotos(
        userId: Int,
        trailId: Int,
        caption: String?,
        photos: List<Uri>,
        onSuccess: (Unit) -> Unit,
        onError: (List<Uri>, DataManagerError) -> Unit
    )

    fun getUserInfo(
        userId: Int,
        onSuccess: (userInfo: UserInfo, fetchedFromNetwork: Boolean) -> Unit,
        onError: (DataManagerError) -> Unit,
        onLimitedCallback: (() -> Unit)? = null
    )

    suspend fun getUserInfo(
        userId: Int
    ): Result<UserInfo>

    suspend fun postShare(): Result<Int>

    /**
     * onError takes a nullable AuthenticationException, so a failure may arrive with no exception
     * object.
     */
    fun refreshCredentials(
        onSuccess: (AuthorizedUser) -> Unit,
        onError: (AuthenticationException?) -> Unit
    )

    /**
     * Takes no argument, so the implementation chooses the timestamp.
     * getLastAnnouncementsViewTimestamp reads it back as a Long.
     */
    fun setLastAnnouncementsViewTimestamp()

    fun getLastAnnouncementsViewTimestamp(): Long

    /**
     * Only a success callback, and the list it receives may be null as well as empty.
     */
    fun getCachedAnnouncements(onSuccess: (announcements: List<Announcement>?) -> Unit)

    fun fetchAnnouncements(
        onSuccess: (announcements: List<Announcement>) -> Unit,
        onError: (dataManagerError: DataManagerError) -> Unit
    )

    /**
     * Synchronous Int count. It never waits on fetchAnnouncements.
     */
    fun newAnnouncementsCount(): Int

    fun getCommentsForTrail(
        trailId: Int,
        page: Int,
        onSuccess: (pageData: PagedData<TrailComment>) -> Unit,
        onError: (error: DataManagerError) -> Unit,
        onLimitedCallback: (() -> Unit)? = null
    )

    /**
     * The Threaded suffix marks the suspend, Result-returning twin of getCommentsForTrail.
     */
    suspend fun getCommentsForTrailThreaded(
        trailId: Int,
        page: Int
    ): Result<PagedData<TrailComment>>

    /**
     * sortProperty is a free-form String, so this contract does not fix the accepted values.
     */
    fun getReviewsForTrail(
        trailId: Int,
        sortProperty: String,
        page: Int,
        onSuccess: (pageData: PagedData<TrailComment>) -> Unit,
        onError: (error: DataManagerError) -> Unit,
        onLimitedCallback: (() -> Unit)? = null
    )

    suspend fun getReviewsForTrailThreaded(
        trailId: Int,
        sortProperty: String,
        page: Int
    ): Result<PagedData<TrailComment>>

    /**
     * Comment ids are Int here, while setCheckinLike and setPhotoLike take Long ids.
     */
    fun setCommentLike(
        commentId: Int,
        isLiked: Boolean,
        onSuccess: (Unit) -> Unit,
        onError: (error: DataManagerError) -> Unit,
        onLimitedConnectivity: (() -> Unit)? = null
    )

    fun setCheckinLike(
        achievementId: Long,
        isLiked: Boolean,
        onSuccess: (Unit) -> Unit,
        onError: (error: DataManagerError) -> Unit,
        onLimitedConnectivity: (() -> Unit)? = null
    )

    fun setPhotoLike(
        mediaId: Long,
        isLiked: Boolean,
        onSuccess: (Unit) -> Unit,
        onError: (error: DataManagerError) -> Unit,
        onLimitedCallback: (() -> Unit)? = null
    )

    /**
     * Both main callbacks are nullable, so the call can be fire-and-forget. This is a separate
     * entry point from updateFavoriteStatus, which takes a String destination id.
     */
    fun setUserFavoriteTrail(
        userId: Int,
        trailId: Int,
        isFavorite: Boolean,
        onSuccess: ((Unit) -> Unit)?,
        onError: ((error: DataManagerError) -> Unit)?,
        onLimitedCallback: (() -> Unit)? = null
    )

    suspend fun getAllCachedCheckins(trailId: Int): List<CheckIn>

    /**
     * Has a success callback only.
     */
    fun getBadgeFulfillmentStatusTypes(onSuccess: (fulfillmentStatusTypes: List<FulfillmentStatusType>) -> Unit)

    /**
     * Suspend with no return value, so a failure is not reported to the caller.
     */
    suspend fun updateItemForCacheMemoryListBadges(
        userId: Int,
        item: BadgeRequest
    )

    /**
     * Trail-scoped. getUserBadgeOrderStatusForEvents is the same call keyed by event id.
     */
    fun getUserBadgeOrderStatus(
        userId: Int,
        trailId: Int,
        onSuccess: (badgeOrderStatusResponse: BadgeOrderStatusResponse) -> Unit,
        onError: (error: DataManagerError) -> Unit
    )

    fun getUserBadgeOrderStatusForEvents(
        userId: Int,
        eventId: Int,
        onSuccess: (badgeOrderStatusResponse: BadgeOrderStatusResponse) -> Unit,
        onError: (error: DataManagerError) -> Unit
    )

    /**
     * month and year are plain Ints, and this interface fixes no range for them. A null trailId
     * leaves the board unscoped to a trail.
     */
    fun getLeaderboardMonth(
        month: Int,
        year: Int,
        sort: String,
        trailId: Int?,
        onSuccess: (ApiLeaderboardResponse) -> Unit,
        onError: (DataManagerError) -> Unit
    )

    fun getLeaderboardOverall(
        sort: String,
        trailId: Int?,
        pageSize: Int?,
        onSuccess: (ApiLeaderboardResponse) -> Unit,
        onError: (DataManagerError) -> Unit
    )

    /**
     * Suspend twin of getLeaderboardOverall. pageSize and trailId stay nullable.
     */
    suspend fun getLeaderboardOverallThreaded(
        sort: String,
        trailId: Int?,
        pageSize: Int?
    ): Result<ApiLeaderboardResponse>

    fun getVehicleMods(
        onSuccess: (vehicleMods: List<Modification>) -> Unit,
        onError: (dataManagerError: DataManagerError) -> Unit
    )

    /**
     * The optional vehicle fields default to null before the required callbacks. A caller that
     * skips any of them must name onSuccess and onError, and a single trailing lambda would bind
     * to onError.
     */
    fun updateVehicle(
        userId: Int,
        vin: String? = null,
        year: Int? = null,
        vehicleModelId: Int? = null,
        ev: Boolean? = null,
        photoUri: Uri? = null,
        onSuccess: (vehicle: Vehicle) -> Unit,
        onError: (dataManagerError: DataManagerError) -> Unit
    )

    fun updateVehicleMods(
        vehicleId: Int,
        vehicleMods: List<Int>,
        onSuccess: (Unit) -> Unit,
        onError: (dataManagerError: DataManagerError) -> Unit
    )

    /**
     * Same parameter shape and default-argument rule as updateVehicle.
     */
    fun createVehicle(
        userId: Int,
        vin: String? = null,
        year: Int? = null,
        vehicleModelId: Int? = null,
        ev: Boolean? = null,
        photoUri: Uri? = null,
        onSuccess: (vehicle: Vehicle) -> Unit,
        onError: (dataManagerError: DataManagerError) -> Unit
    )

    /**
     * Stands apart from the ev argument of createVehicle and updateVehicle. It is read back by
     * getEvFlag.
     */
    fun setEvFlag(isEv: Boolean)

    fun deleteVehicle(
        vehicleId: Int,
        onSuccess: (Unit) -> Unit,
        onError: (dataManagerError: DataManagerError) -> Unit
    )

    /**
     * The callback form delivers a nullable Vehicle, while the suspend twin returns
     * Result<Vehicle>. A missing vehicle therefore shows up differently in the two forms.
     */
    fun getVehicle(
        userId: Int,
        onSuccess: (vehicle: Vehicle?) -> Unit,
        onError: (dataManagerError: DataManagerError) -> Unit
    )

    suspend fun getVehicle(
        userId: Int
    ): Result<Vehicle>

    /**
     * Takes no userId, unlike getVehicle.
     */
    fun getMyVehicle(
        onSuccess: (vehicle: Vehicle?) -> Unit,
        onError: (dataManagerError: DataManagerError) -> Unit
    )

    fun getVehicleModels(
        onSuccess: (vehicleModels: List<VehicleModel>) -> Unit,
        onError: (dataManagerError: DataManagerError) -> Unit
    )

    fun getVehicleModCategories(
        onSuccess: (vehicleModCategories: List<VehicleModCategory>) -> Unit,
        onError: (dataManagerError: DataManagerError) -> Unit
    )

    fun getVehicleYears(
        onSuccess: (vehicleYears: List<VehicleYear>) -> Unit,
        onError: (dataManagerError: DataManagerError) -> Unit
    )

    fun getEvFlag(): Boolean

    fun isCheckInInstructionsDoNotShow(): Boolean
    fun setCheckInInstructionsDoNotShow(checkInInstructionsDoNotShow: Boolean)

    /**
     * The callback receives the uploaded count, a second count, and the error body and error of a
     * failure; a null error means the upload succeeded.
     */
    fun submitAllCachedCheckins(
        callback: ((count: Int, total: Int, errorResponse: ErrorBodyResponse?, dataManagerError: DataManagerError?) -> Unit)
    )

    var accountVerificationWarningViewed: Boolean

    /**
     * onSuccess reports whether the user account is confirmed, so a successful post does not by
     * itself imply a confirmed account.
     */
    fun createReview(
        trailId: Int,
        userId: Int,
        review: String,
        onSuccess: (userAccountConfirmed: Boolean) -> Unit,
        onError: (DataManagerError) -> Unit
    )

    fun createComment(
        trailId: Int,
        userId: Int,
        comment: String,
        onSuccess: (userAccountConfirmed: Boolean) -> Unit,
        onError: (DataManagerError) -> Unit
    )

    fun deleteUserAccount(
        userId: Int,
        onSuccess: (deleteAccountSuccess: Boolean) -> Unit,
        onError: (DataManagerError) -> Unit
    )

    /**
     * Review time is a Long. Together with the canceled and active flags, it feeds into
     * shouldShowReview.
     */
    fun getAppReviewTime(): Long
    fun setAppReviewTime(value: Long)

    fun getAppReviewCanceled(): Boolean
    fun setAppReviewCanceled(value: Boolean)

    var appReviewActive: Boolean

    fun shouldShowReview(): Boolean

    /**
     * reason defaults to null. The photo id is an Int here, while deletePhoto takes a Long
     * mediaId.
     */
    fun flagPhoto(
        photoId: Int,
        reason: String? = null,
        onSuccess: (ugcResponse: UgcResponse) -> Unit,
        onError: (DataManagerError) -> Unit
    )

    fun flagCommentOrReview(
        commentId: Int,
        reason: String? = null,
        onSuccess: (ugcResponse: UgcResponse) -> Unit,
        onError: (DataManagerError) -> Unit
    )

    fun reportUser(
        userId: Int,
        reason: String? = null,
        onSuccess: (ugcResponse: UgcResponse) -> Unit,
        onError: (DataManagerError) -> Unit
    )

    /**
     * Same shape as reportUser. Each moderation call returns a UgcResponse on success.
     */
    fun blockUser(
        userId: Int,
        reason: String? = null,
        onSuccess: (ugcResponse: UgcResponse) -> Unit,
        onError: (DataManagerError) -> Unit
    )

    /**
     * Ids of the trails whose check-ins have been successfully uploaded
     */
    var successfullyUploadedCheckinTrails: List<Long>

    /**
     * Uris of the photos that have been successfully uploaded
     */
    fun getSuccessfullyUploadedPhotoUris(): List<Uri>
    fun setSuccessfullyUploadedPhotoUris(photoUris: List<Uri>)

    /**
     * A mutable Int counter. This contract does not say when it changes.
     */
    var authenticatedTrailVisits: Int

    fun deletePhoto(
        mediaId: Long,
        onSuccess: (Unit) -> Unit,
        onError: (DataManagerError) -> Unit,
        onLimitedCallback: (() -> Unit)? = null
    )

    var initialWarningAccepted: Boolean

    /**
     * Synchronous, so callers can test it before choosing a network or cached call.
     */
    fun isNetworkReachable(): Boolean

    suspend fun getEvents(): Result<List<Event>>
    /**
     * filterIdOffset is passed straight through with no default.
     */
    fun getEventFilters(
        filterIdOffset: Int,
        onSuccess: (List<EventFilter>) -> Unit,
        onError: (DataManagerError) -> Unit,
        onLimitedCallback: (() -> Unit)? = null
    )

    fun setEventAttendance(
        userId: Int,
        eventId: Int,
        attending: Boolean,
        onSuccess: (Unit) -> Unit,
        onError: (DataManagerError) -> Unit
    )

    /**
     * Suspend and returns a CheckInResult. The trail check-in, by contrast, uses callbacks.
     */
    suspend fun checkinToEvent(
        userId: Int,
        eventId: Int
    ): Result<CheckInResult>

    /**
     * offline is a parameter, and onSuccess reports whether the check-in was uploaded. A
     * successful call therefore does not promise it reached the network, and
     * submitAllCachedCheckins is the batch call for cached ones.
     */
    fun checkinToTrail(
        userId: Int,
        trailId: Int,
        isEv: Boolean,
        offline: Boolean,
        onSuccess: (wasUploaded: Boolean) -> Unit,
        onError: (dataManagerError: DataManagerError, errorResponse: ErrorBodyResponse?) -> Unit
    )

    fun checkInsAtTrail(
        userId: Int,
        trailId: Int,
        onSuccess: (checkInCount: Int) -> Unit,
        onError: (DataManagerError) -> Unit,
        onLimitedCallback: (() -> Unit)? = null
    )

    /**
     * Suspend twin. It returns the count as Result<Int>.
     */
    suspend fun checkInsAtTrail(
        userId: Int,
        trailId: Int
    ): Result<Int>

    /**
     * Returns the most recent check in by the user at the trail, or null if there are no check ins.
     */
    suspend fun getLastCheckin(
        userId: Int,
        trailId: Int
    ): CheckIn?

    val allDestinationsFlow: StateFlow<List<MapDestination>>

    /**
     * Mirrors getTrail: isNetworkUpdateRequired defaults to false.
     */
    suspend fun getEvent(
        eventId: Int,
        isNetworkUpdateRequired: Boolean = false
    ): Result<Event>

    fun isShowTrailCheckInTutorial(): Boolean
    fun checkInTrailTutorialLastViewed()

    /**
     * Cooldown is held as a whole number of minutes.
     */
    fun getCheckinCooldownMinutes(): Int
    fun setCheckinCooldownMinutes(checkinCooldownMinutes: Int)

    /**
     * A successful lookup may still deliver null.
     */
    fun getCheckIn(
        checkInId: Long,
        onSuccess: (CheckIn?) -> Unit,
        onError: (DataManagerError) -> Unit
    )

    fun hasSeenTrailsOffroadNotification(): Boolean

    fun setHasSeenTrailsOffroadNotification()

    fun setHasNotSeenEvNotification()

    /**
     * Every station, from memory, the store or the network in that order.
     */
    suspend fun getAllChargingStations(): Result<List<ChargingStationResponse>>

    /**
     * The success value itself is nullable, so a Result can succeed yet carry no list. That case
     * is distinct from a failure.
     */
    suspend fun getChargingStationsByTrail(trailId: Int): Result<List<ChargingStationResponse>?>
}
