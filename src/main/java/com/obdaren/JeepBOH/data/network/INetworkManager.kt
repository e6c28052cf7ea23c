/*
 * Declares the app's network contract. Each remote operation is a method keyed by user, trail,
 * event, media or comment IDs. It reports its outcome through an onSuccess/onError callback pair
 * or, for a subset, as a suspend function returning a Kotlin Result. Many operations have both
 * forms under one name, told apart by their parameter lists. Failures arrive as DataManagerError,
 * and the check-in and badge-request calls also pass a nullable ErrorBodyResponse. Connectivity is
 * exposed both as a one-off isReachable Boolean and as networkStatusFlow, and an ILoggingManager
 * is reachable through loggingManager.
 */
package com.obdaren.JeepBOH.data.network

import android.content.ContentResolver
import android.net.Uri
import com.obdaren.JeepBOH.data.DataManagerError
import com.obdaren.JeepBOH.data.models.AchievementType
import com.obdaren.JeepBOH.data.models.ActivityData
import com.obdaren.JeepBOH.data.models.AnnouncementCategory
import com.obdaren.JeepBOH.data.models.BadgeRequest
import com.obdaren.JeepBOH.data.models.ErrorBodyResponse
import com.obdaren.JeepBOH.data.models.Event
import com.obdaren.JeepBOH.data.models.FulfillmentStatusType
import com.obdaren.JeepBOH.data.models.LeaderboardEntry
import com.obdaren.JeepBOH.data.models.Modification
import com.obdaren.JeepBOH.data.models.NativeLand
import com.obdaren.JeepBOH.data.models.PagedData
import com.obdaren.JeepBOH.data.models.Trail
import com.obdaren.JeepBOH.data.models.TrailWeather
import com.obdaren.JeepBOH.data.models.User
import com.obdaren.JeepBOH.data.models.VehicleModCategory
import com.obdaren.JeepBOH.data.models.VehicleModel
import com.obdaren.JeepBOH.data.models.VehicleYear
import com.obdaren.JeepBOH.data.network.models.ApiLeaderboardResponse
import com.obdaren.JeepBOH.data.network.models.ApiNotification
import com.obdaren.JeepBOH.data.network.models.AppUpdateResponse
import com.obdaren.JeepBOH.data.network.models.AwardResponse
import com.obdaren.JeepBOH.data.network.models.BadgeOrderStatusResponse
import com.obdaren.JeepBOH.data.network.models.ChargingStationPowerTypeResponse
import com.obdaren.JeepBOH.data.network.models.ChargingStationResponse
import com.obdaren.JeepBOH.data.network.models.CheckInResponse
import com.obdaren.JeepBOH.data.network.models.EventFilterResponse
import com.obdaren.JeepBOH.data.network.models.EventResponse
import com.obdaren.JeepBOH.data.network.models.MapDestinationResponse
import com.obdaren.JeepBOH.data.network.models.PointsTableRowResponse
import com.obdaren.JeepBOH.data.network.models.RankResponse
import com.obdaren.JeepBOH.data.network.models.ShareResponse
import com.obdaren.JeepBOH.data.network.models.TrailRatingBody
import com.obdaren.JeepBOH.data.network.models.TrailSetResponse
import com.obdaren.JeepBOH.data.network.models.TrailSuggestion
import com.obdaren.JeepBOH.data.network.models.UgcResponse
import com.obdaren.JeepBOH.data.network.models.UserProfile
import com.obdaren.JeepBOH.data.network.models.UserProfileUpdateResponse
import com.obdaren.JeepBOH.data.network.models.Vehicle
import com.obdaren.JeepBOH.data.network.models.VehicleResponse
import com.obdaren.JeepBOH.data.persistentStore.entities.Announcement
import com.obdaren.JeepBOH.data.persistentStore.entities.Badge
import com.obdaren.JeepBOH.data.persistentStore.entities.RankType
import com.obdaren.JeepBOH.data.persistentStore.entities.TrailComment
import com.obdaren.JeepBOH.data.persistentStore.entities.UserInfo
import com.obdaren.JeepBOH.domain.models.Page
import com.obdaren.JeepBOH.domain.models.PhotoData
import kotlinx.coroutines.flow.StateFlow

interface INetworkManager {

    /**
     * Gives any holder of an INetworkManager access to the ILoggingManager through the same
     * reference.
     */
    val loggingManager: ILoggingManager

    /**
     * Differs from postCheckin only by the extra submitted String. In both, the error callback
     * receives a DataManagerError plus an ErrorBodyResponse that may be null, so handlers must
     * cope with a missing body.
     */
    fun postCachedCheckin(
        trailId: Int,
        userId: Int,
        isEv: Boolean,
        submitted: String,
        onSuccess: (CheckInResponse) -> Unit,
        onError: (DataManagerError, bodyResponse: ErrorBodyResponse?) -> Unit)

    fun postCheckin(
        trailId: Int, userId: Int, isEv: Boolean,
        onSuccess: (CheckInResponse) -> Unit,
        onError: (DataManagerError, bodyResponse: ErrorBodyResponse?) -> Unit
    )

    /**
     * The callback and suspend forms share this name. The suspend overload returns the Int inside
     * a Result and carries failure in that Result instead of calling onError.
     */
    fun getCheckinsForTrail(
        trailId: Int,
        userId: Int, onSuccess: (Int) -> Unit, onError: (DataManagerError) -> Unit
    )

    suspend fun getCheckinsForTrail(trailId: Int, userId: Int): Result<Int>

    /**
     * Two callback overloads share this name: this one scopes photos to one trail, and the next
     * filters by approvedOnly instead. Both deliver a Page of PhotoData for the requested page
     * number.
     */
    fun getUserPhotos(
        userId: Int,
        trailId: Int,
        page: Int,
        onSuccess: (Page<PhotoData>) -> Unit,
        onError: (DataManagerError) -> Unit
    )

    fun getUserPhotos(userId: Int, page:Int, approvedOnly: Boolean,
        onSuccess: (Page<PhotoData>) -> Unit, onError: (DataManagerError) -> Unit
    )

    fun getTrailPhotos(
        trailId: Int, page: Int,
        onSuccess: (Page<PhotoData>) -> Unit, onError: (DataManagerError) -> Unit
    )

    suspend fun getTrailPhotos(trailId: Int, page: Int): Result<Page<PhotoData>>


    /**
     * Unlike getLeaderboardOverall, this delivers a plain List of LeaderboardEntry rather than an
     * ApiLeaderboardResponse.
     */
    fun getTrailLeaderboard(
        trailId: Int,
        onSuccess: (list: List<LeaderboardEntry>) -> Unit,
        onError: (DataManagerError) -> Unit
    )


    /**
     * UserInfo comes from the persistentStore entities package, not from the network models.
     */
    fun getUserInfo(
        userId: Int,
        onSuccess: (userInfo: UserInfo) -> Unit,
        onError: (DataManagerError) -> Unit
    )

    suspend fun getUserInfo(userId: Int): Result<UserInfo>

    /**
     * Suspend-only; this interface declares no callback form for map destinations.
     */
    suspend fun getUserMapDestinations(userId: Int): Result<List<MapDestinationResponse>>

    fun getTrailWeather(
        trailId: Int, onSuccess: (weather: TrailWeather) -> Unit, onError: (any: DataManagerError) -> Unit
    )

    suspend fun getTrailWeather(trailId: Int): Result<TrailWeather>

    fun getRatingForTrail(
        trailId: Int,
        userId: Int,
        onSuccess: (rating: TrailRatingBody) -> Unit,
        onError: (any: DataManagerError) -> Unit
    )

    suspend fun getRatingForTrail(trailId: Int, userId: Int): Result<TrailRatingBody>

    /**
     * Has the same parameters and Boolean success as createRatingForTrail below, so the caller
     * chooses between creating and updating a rating.
     */
    fun updateRatingForTrail(
        trailId: Int,
        userId: Int,
        rating: Int,
        onSuccess: (success: Boolean) -> Unit,
        onError: (any: DataManagerError) -> Unit
    )

    /**
     * Success is reported as a Boolean through onSuccess, separately from onError.
     */
    fun deleteUserAccount(
        userId: Int, onSuccess: (success: Boolean) -> Unit, onError: (any: DataManagerError) -> Unit
    )

    /**
     * proposedUserPhotoUri and contentResolver both default to null, so an update that only
     * changes the names can omit them.
     */
    fun postProfileUpdate(
        userId: Int, firstName: String,
        lastName: String,
        proposedUserPhotoUri: Uri? = null,
        contentResolver: ContentResolver? = null, onSuccess: (UserProfileUpdateResponse) -> Unit,
        onError: (any: DataManagerError) -> Unit
    )

    /**
     * Unlike postProfileUpdate, both photoUri and contentResolver are required here; success
     * carries only Unit.
     */
    fun postPhoto(
        userId: Int, trailId: Int, caption: String, photoUri: Uri,
        contentResolver: ContentResolver,
        onSuccess: (Unit) -> Unit, onError: (any: DataManagerError) -> Unit
    )


    fun postEmailVerificationRequest(
        email: String,
        onSuccess: (Unit) -> Unit, onError: (any: DataManagerError) -> Unit
    )

    /**
     * The activity feeds page through PagedData, while the photo calls use the domain Page type.
     * The three activity calls differ only in scope: everything, one trail or one user.
     */
    fun getAllActivity(
        page: Int,
        onSuccess: (PagedData<ActivityData>) -> Unit,
        onError: (DataManagerError) -> Unit
    )

    fun getActivityForTrail(
        trailId: Int, page: Int,
        onSuccess: (PagedData<ActivityData>) -> Unit, onError: (DataManagerError) -> Unit
    )

    fun getActivityForUser(
        userId: Int, page: Int,
        onSuccess: (PagedData<ActivityData>) -> Unit, onError: (DataManagerError) -> Unit
    )
    suspend fun getActivityForUser(userId: Int, page: Int): Result<PagedData<ActivityData>>

    fun getUserProfile(
        userId: Int, onSuccess: (profile: UserProfile) -> Unit,
        onError: (any: DataManagerError) -> Unit
    )

    /**
     * Has the same signature as getUserProfile, and both deliver a UserProfile.
     */
    fun getUserProfileProposed(
        userId: Int,
        onSuccess: (profile: UserProfile) -> Unit,
        onError: (any: DataManagerError) -> Unit
    )

    /**
     * The only mutable property in this interface: any holder can change it at runtime, and what
     * it gates is decided by the implementation.
     */
    var allowAuthenticatedCalls: Boolean
    /**
     * Both sign-in calls yield a User: this one takes an auth String, and postUser takes a token
     * String.
     */
    fun postUserWithManualAuth(
        auth: String, onSuccess: (User) -> Unit,
        onError: (any: DataManagerError) -> Unit
    )

    fun postUser(
        token: String,
        onSuccess: (User) -> Unit,
        onError: (any: DataManagerError) -> Unit
    )

    /**
     * isLoggedInUser is supplied by the caller, not derived here. The review variants add a
     * free-form sortProperty String, and otherwise match the comment calls in both callback and
     * suspend forms.
     */
    fun getCommentsForTrail(
        isLoggedInUser: Boolean,
        trailId: Int,
        page: Int,
        onSuccess: (PagedData<TrailComment>) -> Unit,
        onError: (DataManagerError) -> Unit
    )

    suspend fun getCommentsForTrail(
        isLoggedInUser: Boolean,
        trailId: Int,
        page: Int
    ): Result<PagedData<TrailComment>>

    fun getReviewsForTrail(
        isLoggedInUser: Boolean,
        trailId: Int,
        sortProperty: String,
        page: Int,
        onSuccess: (PagedData<TrailComment>) -> Unit,
        onError: (DataManagerError) -> Unit
    )

    suspend fun getReviewsForTrail(
        isLoggedInUser: Boolean,
        trailId: Int,
        sortProperty: String,
        page: Int
    ): Result<PagedData<TrailComment>>


    /**
     * One call creates either a comment or a review, chosen by isReview; success is a Boolean.
     */
    fun createComment(
        trailId: Int,
        userId: Int,
        comment: String,
        isReview: Boolean,
        onSuccess: (Boolean) -> Unit,
        onError: (DataManagerError) -> Unit
    )

    fun postReviewUsefulness(
        commentId: Int,
        userId: Int,
        isUseful: Boolean,
        onSuccess: (Unit) -> Unit,
        onError: (DataManagerError) -> Unit
    )

    /**
     * Flagging comments or photos, blocking and reporting share one shape: an ID, an optional
     * reason that defaults to null, and a UgcResponse on success.
     */
    fun flagCommentOrReview(
        commentId: Int,
        reason: String? = null,
        onSuccess: (UgcResponse) -> Unit,
        onError: (DataManagerError) -> Unit
    )

    fun flagPhoto(
        photoId: Int,
        reason: String? = null,
        onSuccess: (UgcResponse) -> Unit,
        onError: (DataManagerError) -> Unit
    )

    fun createRatingForTrail(
        trailId: Int,
        userId: Int,
        rating: Int,
        onSuccess: (Boolean) -> Unit,
        onError: (DataManagerError) -> Unit
    )

    fun blockUser(
        userId: Int,
        reason: String? = null,
        onSuccess: (UgcResponse) -> Unit,
        onError: (DataManagerError) -> Unit
    )

    fun reportUser(
        userId: Int,
        reason: String? = null,
        onSuccess: (UgcResponse) -> Unit,
        onError: (DataManagerError) -> Unit
    )

    /**
     * A single Boolean read, in contrast with networkStatusFlow. As a StateFlow, that flow always
     * holds a current value and also emits changes to collectors.
     */
    val isReachable: Boolean

    /**
     * Takes no user ID, unlike getVehicle, and the delivered list itself may be null, so callers
     * must handle both null and empty.
     */
    fun getMyVehicle(
        onSuccess: (List<VehicleResponse>?) -> Unit,
        onError: (DataManagerError) -> Unit
    )

    fun getVehicle(
        userId: Int,
        onSuccess: (vehicle: Vehicle) -> Unit,
        onError: (DataManagerError) -> Unit
    )

    suspend fun getVehicle(userId: Int): Result<Vehicle>


    /**
     * Like the check-in posts, its error callback also receives a nullable ErrorBodyResponse.
     */
    fun postBadgeRequest(
        badgeRequest: BadgeRequest, onSuccess: (Boolean) -> Unit,
        onError: (any: DataManagerError, bodyResponse: ErrorBodyResponse?) -> Unit
    )

    /**
     * The callback form requires a non-null sort String, while the suspend overload accepts null;
     * trailId and pageSize are nullable in both.
     */
    fun getLeaderboardOverall(
        isLoggedInUser: Boolean,
        sort: String,
        trailId: Int?,
        pageSize: Int?,
        onSuccess: (list: ApiLeaderboardResponse) -> Unit,
        onError: (DataManagerError) -> Unit
    )

    suspend fun getLeaderboardOverall(
        isLoggedInUser: Boolean,
        sort: String?,
        trailId: Int?,
        pageSize: Int?
    ): Result<ApiLeaderboardResponse>

    /**
     * month and year are plain Ints, and this signature enforces no range on them.
     */
    fun getLeaderboardMonth(
        isLoggedInUser: Boolean,
        month: Int,
        year: Int,
        sort: String,
        trailId: Int?,
        onSuccess: (list: ApiLeaderboardResponse) -> Unit,
        onError: (DataManagerError) -> Unit
    )

    /**
     * Badge here is a persistentStore entity, while getUserAwards returns AwardResponse network
     * models.
     */
    fun getUserBadges(
        userId: Int,
        onSuccess: (list: List<Badge>) -> Unit,
        onError: (DataManagerError) -> Unit
    )

    suspend fun getUserBadges(userId: Int): Result<List<Badge>>

    suspend fun getUserAwards(userId: Int): Result<List<AwardResponse>>

    fun getVehicleYears(
        onSuccess: (list: List<VehicleYear>) -> Unit, onError: (DataManagerError) -> Unit
    )

    fun getVehicleModifications(
        onSuccess: (list: List<Modification>) -> Unit,
        onError: (DataManagerError) -> Unit
    )

    fun getVehicleModCategories(
        onSuccess: (list: List<VehicleModCategory>) -> Unit,
        onError: (DataManagerError) -> Unit
    )

    fun getVehicleModels(
        onSuccess: (list: List<VehicleModel>) -> Unit,
        onError: (DataManagerError) -> Unit
    )

    fun getBadgeFulfillmentStatusTypes(
        onSuccess: (list: List<FulfillmentStatusType>) -> Unit,
        onError: (DataManagerError) -> Unit
    )

    /**
     * The trail and event variants differ only by taking a trailId or an eventId; both deliver a
     * BadgeOrderStatusResponse.
     */
    fun getUserBadgeOrderStatus(
        userId: Int, trailId: Int,
        onSuccess: (apiResponse: BadgeOrderStatusResponse) -> Unit,
        onError: (DataManagerError) -> Unit
    )

    fun getUserBadgeOrderStatusForEvents(
        userId: Int, eventId: Int,
        onSuccess: (apiResponse: BadgeOrderStatusResponse) -> Unit,
        onError: (DataManagerError) -> Unit
    )


    fun putUserProfilePublicStatus(
        userId: Int, isPublicProfile: Boolean,
        onSuccess: (Unit) -> Unit, onError: (DataManagerError) -> Unit
    )

    val networkStatusFlow: StateFlow<Boolean>

    fun getApprovedPhotos(
        page: Int,
        onSuccess: (Page<PhotoData>) -> Unit,
        onError: (DataManagerError) -> Unit
    )

    /**
     * Photo and check-in likes are keyed by Long IDs, comment likes by Int. Each post call has a
     * matching delete call, and all of them report only Unit.
     */
    fun deletePhoto(
        mediaId: Long,
        onSuccess: (v: Unit) -> Unit, onError: (DataManagerError) -> Unit
    )

    fun postPhotoLike(
        mediaId: Long,
        onSuccess: (v: Unit) -> Unit, onError: (DataManagerError) -> Unit
    )

    fun deletePhotoLike(
        mediaId: Long,
        onSuccess: (v: Unit) -> Unit, onError: (DataManagerError) -> Unit
    )

    fun postCheckinLike(
        achievementId: Long,
        onSuccess: (v: Unit) -> Unit, onError: (DataManagerError) -> Unit
    )

    fun deleteCheckinLike(
        achievementId: Long,
        onSuccess: (v: Unit) -> Unit, onError: (DataManagerError) -> Unit
    )

    fun postCommentLike(
        commentId: Int,
        onSuccess: (v: Unit) -> Unit, onError: (DataManagerError) -> Unit
    )

    fun deleteCommentLike(
        commentId: Int,
        onSuccess: (v: Unit) -> Unit, onError: (DataManagerError) -> Unit
    )


    /**
     * Both the trail list and a single trail come in callback and suspend forms.
     */
    fun getTrails(
        onSuccess: (trails: List<Trail>) -> Unit,
        onError: (any: DataManagerError) -> Unit
    )
    suspend fun getTrails(): Result<List<Trail>>


    fun getTrail(
        trailId: Int,
        onSuccess: (trail: Trail) -> Unit,
        onError: (any: DataManagerError) -> Unit
    )

    suspend fun getTrail(trailId: Int): Result<Trail>

    fun postUserFavoriteTrail(
        userId: Int, trailId: Int,
        onSuccess: (Unit) -> Unit, onError: (DataManagerError) -> Unit
    )

    fun deleteUserFavoriteTrail(
        userId: Int, trailId: Int,
        onSuccess: (Unit) -> Unit, onError: (DataManagerError) -> Unit
    )

    fun deleteVehicle(
        vehicleId: Int,
        onSuccess: (Unit) -> Unit, onError: (DataManagerError) -> Unit
    )

    fun getAppUpdateData(
        onSuccess: (AppUpdateResponse) -> Unit,
        onError: (DataManagerError) -> Unit
    )
    /**
     * These reference-data calls and getTrailSet are declared only as suspend functions. The
     * exceptions are getAchievementTypes and getRankTypes, which also have callback forms further
     * down.
     */
    suspend fun getPointsTable(): Result<List<PointsTableRowResponse>>
    suspend fun getRanks(): Result<List<RankResponse>>
    suspend fun getAchievementTypes(): Result<List<AchievementType>>
    suspend fun getRankTypes(): Result<List<RankType>>
    suspend fun getTrailSet(trailSetId: Int, userId: Int): Result<TrailSetResponse>

    /**
     * vin, year, vehicleModelId, ev and photoUri may be null, but contentResolver must always be
     * supplied.
     */
    fun updateVehicle(
        userId: Int, vin: String?,
        year: Int?,
        vehicleModelId: Int?,
        ev: Boolean?,
        photoUri: Uri?,
        contentResolver: ContentResolver,
        onSuccess: (Vehicle) -> Unit,
        onError: (DataManagerError) -> Unit
    )

    fun postTrailSuggestion(
        trailSuggestion: TrailSuggestion,
        onSuccess: (Unit) -> Unit,
        onError: (DataManagerError) -> Unit
    )
    /**
     * vehicleMods is a list of Int IDs sent for one vehicleId; success carries only Unit.
     */
    fun updateVehicleModifications(
        vehicleId: Int,
        vehicleMods: List<Int>,
        onSuccess: (Unit) -> Unit,
        onError: (DataManagerError) -> Unit
    )

    /**
     * Suspend-only and parameterless; the ShareResponse is the whole result.
     */
    suspend fun postShare(): Result<ShareResponse>

    fun getNotifications(
        onSuccess: (List<ApiNotification>) -> Unit,
        onError: (DataManagerError) -> Unit
    )

    /**
     * The suspend form yields EventResponse network models, while the callback form yields Event
     * models, so the two overloads hand back different types. getAuthedEvent splits the same way.
     */
    suspend fun getAuthedEvents(): Result<List<EventResponse>>

    fun getAuthedEvents(
        onSuccess: (List<Event>) -> Unit,
        onError: (DataManagerError) -> Unit
    )

    /**
     * The public event list, for callers without a signed-in user.
     */
    fun getEvents(
        onSuccess: (List<Event>) -> Unit,
        onError: (DataManagerError) -> Unit
    )

    fun getEvent(
        eventId: Int,
        onSuccess: (Event) -> Unit,
        onError: (DataManagerError) -> Unit
    )


    fun getAuthedEvent(
        id: Int,
        onSuccess: (Event) -> Unit,
        onError: (DataManagerError) -> Unit
    )

    suspend fun getAuthedEvent(id: Int): Result<EventResponse>

    fun postEventAttendance(
        userId: Int,
        eventId: Int,
        onSuccess: (Unit) -> Unit,
        onError: (DataManagerError) -> Unit
    )

    /**
     * Suspend-only. cachedDate defaults to null, so a caller without a cached date String omits
     * it. The Result holds an Int.
     */
    suspend fun postEventCheckin(
        eventId: Int,
        userId: Int,
        cachedDate: String? = null
    ): Result<Int>

    fun getEventCategoryTypes(
        onSuccess: (List<EventFilterResponse>) -> Unit,
        onError: (DataManagerError) -> Unit
    )

    fun deleteEventAttendance(
        userId: Int,
        eventId: Int,
        onSuccess: (Unit) -> Unit,
        onError: (DataManagerError) -> Unit
    )

    fun getAllNativeLands(
        onSuccess: (List<NativeLand>) -> Unit,
        onError: (DataManagerError) -> Unit
    )

    suspend fun getAllNativeLands(): Result<List<NativeLand>>

    /**
     * The delivered list may be null, so for callers an absent list and an empty one are distinct
     * cases.
     */
    fun getAnnouncements(
        onSuccess: (List<Announcement>?) -> Unit,
        onError: (DataManagerError) -> Unit
    )

    fun getAchievementTypes(
        onSuccess: (List<AchievementType>) -> Unit, onError:
            (DataManagerError) -> Unit
    )



    fun getRankTypes(
        onSuccess: (List<RankType>) -> Unit, onError:
            (DataManagerError
            ) -> Unit
    )

    /**
     * Takes only a success callback, whose list may be null; this signature gives callers no error
     * callback.
     */
    fun getAnnouncementCategories(
        onSuccess: (List<AnnouncementCategory>?) -> Unit,
    )

    /**
     * The full charging-station list comes in both forms. The by-trail lookup is suspend-only, and
     * the power types are callback-only.
     */
    fun getAllChargingStations(
        onSuccess: (List<ChargingStationResponse>) -> Unit,
        onError: (DataManagerError) -> Unit
    )

    suspend fun getAllChargingStations(): Result<List<ChargingStationResponse>>

    suspend fun getChargingStationsByTrail(trailId: Int): Result<List<ChargingStationResponse>>

    fun getChargingStationPowerTypes(
        onSuccess: (List<ChargingStationPowerTypeResponse>) -> Unit,
        onError: (DataManagerError) -> Unit
    )
}
