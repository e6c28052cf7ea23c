/*
 * Declares the app's HTTP endpoints for users, trails, vehicles, events, photos, comments,
 * leaderboards and content reports as a Retrofit service interface, whose implementation Retrofit
 * generates at runtime. Route templates are compile-time constants in the companion object so that
 * the annotations can refer to them, and each {name} placeholder is filled by the @Path parameter
 * of the same name. Methods that return Call do nothing until the caller runs execute or enqueue.
 * Suspend methods send the request when called from a coroutine and return a Response, so HTTP
 * error codes come back as an unsuccessful Response rather than an exception. Many routes are
 * declared twice, once in each style, with the same path and query.
 */
package com.obdaren.JeepBOH.data.network

import com.obdaren.JeepBOH.data.models.AchievementType
import com.obdaren.JeepBOH.data.models.ActionReasonBody
import com.obdaren.JeepBOH.data.models.ActivityData
import com.obdaren.JeepBOH.data.models.BadgeRequest
import com.obdaren.JeepBOH.data.models.Event
import com.obdaren.JeepBOH.data.models.PagedData
import com.obdaren.JeepBOH.data.models.Trail
import com.obdaren.JeepBOH.data.models.User
import com.obdaren.JeepBOH.data.network.models.ApiLeaderboardResponse
import com.obdaren.JeepBOH.data.network.models.AwardResponse
import com.obdaren.JeepBOH.data.network.models.BadgeOrderStatusResponse
import com.obdaren.JeepBOH.data.network.models.CheckInResponse
import com.obdaren.JeepBOH.data.network.models.CommentResponse
import com.obdaren.JeepBOH.data.network.models.EventAttendanceBody
import com.obdaren.JeepBOH.data.network.models.EventCheckinBody
import com.obdaren.JeepBOH.data.network.models.EventResponse
import com.obdaren.JeepBOH.data.network.models.MapDestinationResponse
import com.obdaren.JeepBOH.data.network.models.PagedDataResponse
import com.obdaren.JeepBOH.data.network.models.PhotoResponse
import com.obdaren.JeepBOH.data.network.models.PointsTableRowResponse
import com.obdaren.JeepBOH.data.network.models.RankResponse
import com.obdaren.JeepBOH.data.network.models.ShareResponse
import com.obdaren.JeepBOH.data.network.models.TrailCheckinBody
import com.obdaren.JeepBOH.data.network.models.TrailCommentBody
import com.obdaren.JeepBOH.data.network.models.TrailRatingBody
import com.obdaren.JeepBOH.data.network.models.TrailReviewUsefulnessBody
import com.obdaren.JeepBOH.data.network.models.TrailSetResponse
import com.obdaren.JeepBOH.data.network.models.TrailSuggestion
import com.obdaren.JeepBOH.data.network.models.UgcResponse
import com.obdaren.JeepBOH.data.network.models.UserProfile
import com.obdaren.JeepBOH.data.network.models.UserProfileRequest
import com.obdaren.JeepBOH.data.network.models.UserProfileUpdateResponse
import com.obdaren.JeepBOH.data.network.models.Vehicle
import com.obdaren.JeepBOH.data.network.models.VehicleModificationsBody
import com.obdaren.JeepBOH.data.network.models.VehicleResponse
import com.obdaren.JeepBOH.data.persistentStore.entities.Badge
import com.obdaren.JeepBOH.data.persistentStore.entities.TrailComment
import com.obdaren.JeepBOH.data.persistentStore.entities.UserInfo

import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

import okhttp3.MultipartBody
import okhttp3.RequestBody

interface BoHAuthorizedApi {

    /**
     * Route templates have no leading slash, so Retrofit resolves them against the base URL of the
     * Retrofit instance that builds this interface. A template must stay a const val, because
     * annotation arguments have to be compile-time constants.
     */
    companion object {
        private const val ENDPOINT_USER = "User"
        private const val ENDPOINT_TRAILS = "Trail"
        /**
         * The bare ENDPOINT_TRAILS route lists every trail, and this one adds the trail id to
         * fetch a single trail.
         */
        private const val ENDPOINT_TRAIL = "Trail/{id}"
        private const val ENDPOINT_VEHICLE = "Vehicle/{userId}"
        private const val ENDPOINT_DELETE_VEHICLE = "Vehicle/{id}"
        /**
         * No id in the path, so getMyVehicle sends the same URL for every caller.
         */
        private const val ENDPOINT_MY_VEHICLE = "Vehicle"
        private const val ENDPOINT_AUTHED_EVENT = "Event/{id}"
        private const val ENDPOINT_AUTHED_EVENTS = "Event"
        private const val ENDPOINT_EVENT_ATTENDANCE = "EventAttendance"
        private const val ENDPOINT_EVENT_CHECKIN = "EventCheckIn"
        private const val ENDPOINT_EVENT_ATTENDANCE_REMOVE = "EventAttendance/Remove"
        /**
         * The path text is sent exactly as written, so any change here has to match the server's
         * route character for character.
         */
        private const val ENDPOINT_BADGE_FULFILLMENT_STATUS = "Fullfillment/GetBadgeOrderStatus/{userId}/{trailId}"
        /**
         * Same route as the trail version, with the literal segment event placed before the event
         * id.
         */
        private const val ENDPOINT_BADGE_FULFILLMENT_STATUS_EVENT = "Fullfillment/GetBadgeOrderStatus/{userId}/event/{eventId}"
        private const val ENDPOINT_AWARDS = "Award/{userId}"
        private const val ENDPOINT_USER_BADGES = "Badge/{userId}"
        private const val ENDPOINT_POINTS_TABLE = "Points"
        private const val ENDPOINT_LEADERBOARD = "LeaderboardRanking"
        /**
         * Placeholders are bound by name, not by parameter position, so the month-first parameter
         * order of getLeaderboardDataMonth still fills the year and month slots correctly.
         */
        private const val ENDPOINT_LEADERBOARD_MONTH = "LeaderboardRanking/year/{year}/month/{month}"
        private const val ENDPOINT_RANKS = "Ranks"
        private const val ENDPOINT_ADD_MOD = "Vehicle/AddVehicleModification"
        private const val ENDPOINT_UPDATE_VEHICLE = "Vehicle/AddUpdate"
        private const val ENDPOINT_SHARE = "Share"
        private const val ENDPOINT_TRAIL_SUGGESTION = "TrailSuggestion"
        /**
         * Shared by postTrailRating (POST) and putTrailRating (PUT). Both reach the same path, and
         * only the HTTP method differs.
         */
        private const val ENDPOINT_POST_TRAIL_RATING = "TrailRating"
        /**
         * Read counterpart of the rating routes. It carries both ids in the path instead of in a
         * body.
         */
        private const val ENDPOINT_GET_TRAIL_RATING = "TrailRating/{trailId}/user/{userId}"
        private const val ENDPOINT_GET_TRAIL_SET_BY_USER = "TrailSet/{trailSetId}/user/{userId}"
        private const val ENDPOINT_CHECKIN = "CheckIn"
        /**
         * Used by two methods that declare trailId and userId in opposite orders. Binding by name
         * gives both methods the same URL.
         */
        private const val ENDPOINT_CHECKINS_FOR_TRAIL_FOR_USER = "CheckIn/trail/{trailId}/user/{userId}"
        private const val ENDPOINT_PHOTOS_USER_TRAIL = "Photo/user/{userId}/trail/{trailId}"
        private const val ENDPOINT_PHOTOS_USER = "Photo/user/{userId}"
        private const val ENDPOINT_PHOTOS_APPROVED = "Photo/approved"
        private const val ENDPOINT_PHOTOS = "Photo"
        private const val ENDPOINT_BADGE_REQUEST = "Badge/BadgeRequest"
        private const val ENDPOINT_USER_PROFILE = "UserProfile/{userId}"
        private const val ENDPOINT_USER_PROFILE_PROPOSED = "UserProfile/Proposed/{userId}"
        private const val ENDPOINT_COMMENT_TRAIL = "Comment/trail/{trailId}"
        private const val ENDPOINT_REVIEW_USEFUL = "Comment/userReview"
        /**
         * Same path shape as ENDPOINT_PHOTOS plus a media id. Only deletePhoto uses it.
         */
        private const val ENDPOINT_DELETE_PHOTO = "Photo/{mediaId}"
        private const val ENDPOINT_USER_INFO = "UserInfo/{userId}"
        /**
         * Shared by postCheckinLike and deleteCheckinLike, so the HTTP method alone decides
         * whether a like is added or removed.
         */
        private const val ENDPOINT_CHECKIN_LIKE = "CheckIn/{achievementId}/Like"
        private const val ENDPOINT_PHOTO_LIKE = "Photo/{mediaId}/Like"
        private const val ENDPOINT_COMMENT_LIKE = "Comment/{commentId}/Like"
        private const val ENDPOINT_MAP_DESTINATION = "MapDestination/{userId}"
        private const val ENDPOINT_ACHIEVEMENT_TYPES = "AchievementTypes"
        private const val ENDPOINT_UGC_REPORT_USER = "UserGeneratedContent/ReportUser/{id}"
        private const val ENDPOINT_UGC_FLAG_PHOTO = "UserGeneratedContent/FlagContent/Media/{id}"
        private const val ENDPOINT_UGC_FLAG_COMMENT = "UserGeneratedContent/FlagContent/Comment/{id}"
        private const val ENDPOINT_UGC_BLOCK_USER = "UserGeneratedContent/BlockUser/{id}"
        private const val ENDPOINT_COMMENT_CREATE = "Comment"
        /**
         * The Boolean is written into the path through toString, so userId 42 with true becomes
         * UserProfile/42/true.
         */
        private const val ENDPOINT_USER_PROFILE_PUBLIC_TOGGLE = "UserProfile/{userId}/{isPublicProfile}"
        /**
         * Shared by the POST and DELETE favorite-trail methods.
         */
        private const val ENDPOINT_USER_FAVORITE_TRAIL = "UserFavoriteTrail/user/{userId}/trail/{trailId}"
        private const val ENDPOINT_DELETE_ACCOUNT = "User/GDPR/{id}"
        private const val ENDPOINT_ACTIVITY_USER = "Activity/user/{userId}"
        private const val ENDPOINT_ACTIVITY = "Activity"
    }

    /** Posts */

    // UGC
    @POST(ENDPOINT_UGC_REPORT_USER)
    fun reportUser(
        @Path("id") userId: Int,
        @Body reason: ActionReasonBody
    ): Call<UgcResponse>
    /**
     * Has the same body type and response as reportUser, and differs only in the route segment
     * BlockUser.
     */
    @POST(ENDPOINT_UGC_BLOCK_USER)
    fun blockUser(
        @Path("id") userId: Int,
        @Body reason: ActionReasonBody
    ): Call<UgcResponse>
    /**
     * Sends the comment id in the path and the reason in the JSON body built from
     * ActionReasonBody.
     */
    @POST(ENDPOINT_UGC_FLAG_COMMENT)
    fun flagCommentOrReview(
        @Path("id") commentId: Int,
        @Body reason: ActionReasonBody
    ): Call<UgcResponse>
    /**
     * Photo ids here are Int, while the like and delete photo methods take a Long mediaId. Callers
     * that hold a Long must convert it.
     */
    @POST(ENDPOINT_UGC_FLAG_PHOTO)
    fun flagPhoto(
        @Path("id") photoId: Int,
        @Body reason: ActionReasonBody
    ): Call<UgcResponse>

    /**
     * The path has no trail id, so whatever identifies the target trail travels inside
     * TrailCommentBody.
     */
    @POST(ENDPOINT_COMMENT_CREATE)
    fun postCommentForTrail(
        @Body model : TrailCommentBody
    ): Call<CommentResponse>
    /**
     * A Unit result means any response body is discarded, and success is read only from the
     * status.
     */
    @POST(ENDPOINT_REVIEW_USEFUL)
    fun postReviewUsefulness(
        @Body model : TrailReviewUsefulnessBody
    ): Call<Unit>

    /**
     * Takes a Long id, which is rendered into the path as decimal digits.
     */
    @DELETE(ENDPOINT_DELETE_PHOTO)
    fun deletePhoto(
        @Path("mediaId") mediaId : Long
    ): Call<Unit>

    /**
     * The Boolean result is parsed from the response body by the configured converter.
     */
    @POST(ENDPOINT_BADGE_REQUEST)
    fun postBadgeRequest(
        @Body badgeRequest: BadgeRequest
    ): Call<Boolean>
    // Create A User
    @Headers("Content-Type: application/json")
    @POST(ENDPOINT_USER)
    fun postUser(
        @Body model : UserProfileRequest
    ): Call<User>
    // Add a vehicle
    @Multipart
    @POST(ENDPOINT_UPDATE_VEHICLE)
    fun postUpdateVehicle(
        @Part("model") updateVehicleRequestBody: RequestBody?,
    ): Call<Vehicle>
    // Add a vehicle
    @Multipart
    @POST(ENDPOINT_UPDATE_VEHICLE)
    fun postUpdateVehicle(
        @Part("model") updateVehicleRequestBody: RequestBody?,
        @Part image: MultipartBody.Part
    ): Call<Vehicle>
    // Add vehicle part update
    @POST(ENDPOINT_ADD_MOD)
    fun postAddVehicleModifications(
        @Body vehicleModificationsBody : VehicleModificationsBody
    ): Call<Unit>
    // Share
    @POST(ENDPOINT_SHARE)
    suspend fun postShare(
    ): Response<ShareResponse>
    // Trail Suggestion
    @POST(ENDPOINT_TRAIL_SUGGESTION)
    fun postTrailSuggestion(
        @Body trailSuggestion : TrailSuggestion
    ) : Call<Unit>
    // Rating - used to create
    @POST(ENDPOINT_POST_TRAIL_RATING)
    fun postTrailRating(
        @Body model : TrailRatingBody
    ): Call<Any>
    // Checkin
    @POST(ENDPOINT_CHECKIN)
    fun checkinTrail(
        @Body trailCheckinBody : TrailCheckinBody
    ): Call<CheckInResponse>
    /**
     * Has no body. The achievement id in the path is the whole request.
     */
    @POST(ENDPOINT_CHECKIN_LIKE)
    fun postCheckinLike(
        @Path("achievementId") achievementId : Long
    ): Call<Unit>

    // Photo Upload
    @Multipart
    @POST(ENDPOINT_PHOTOS)
    fun postPhoto(
        @Part("photoUpload") parameters: RequestBody?,
        @Part file: MultipartBody.Part
    ): Call<Unit>
    // UserProfile Upload
    @Multipart
    @POST(ENDPOINT_USER_PROFILE)
    fun postUserProfileUpdate(
        @Path("userId") userId : Int,
        @Part("model") model: RequestBody?,
        @Part userImageFile: MultipartBody.Part?
    ): Call<UserProfileUpdateResponse>
    // Add a favorite trail
    @POST(ENDPOINT_USER_FAVORITE_TRAIL)
    fun postUserFavoriteTrail(
        @Path("userId") userId : Int,
        @Path("trailId") trailId : Int
    ): Call<Unit>

    // Like a comment
    @POST(ENDPOINT_COMMENT_LIKE)
    fun postCommentLike(
        @Path("commentId") commentId : Int
    ): Call<Unit>
    // Like a photo
    @POST(ENDPOINT_PHOTO_LIKE)
    fun postPhotoLike(
        @Path("mediaId") mediaId : Long
    ): Call<Unit>
    // Event Attendance signup
    @POST(ENDPOINT_EVENT_ATTENDANCE)
    fun postEventAttendance(
        @Body model : EventAttendanceBody
    ): Call<Unit>


    /** Loading Information and Images */

    @GET(ENDPOINT_TRAILS)
    fun getTrails(
    ): Call<List<Trail>>

    /**
     * Returns one Trail parsed from the body. Use getTrails for the full list.
     */
    @GET(ENDPOINT_TRAIL)
    fun getTrail(
        @Path("id") trailId: Int
    ): Call<Trail>

    /**
     * Call-style twin of getVehicleThreaded, with the same URL and result type.
     */
    @GET(ENDPOINT_VEHICLE)
    fun getVehicle(
        @Path("userId") userId: Int
    ): Call<Vehicle>
    /**
     * Suspend form. Network failures throw, and non-2xx statuses return a Response whose body() is
     * null.
     */
    @GET(ENDPOINT_VEHICLE)
    suspend fun getVehicleThreaded(
        @Path("userId") userId: Int
    ): Response<Vehicle>

    /**
     * Unlike getVehicle, this returns a list of VehicleResponse rather than a single Vehicle.
     */
    @GET(ENDPOINT_MY_VEHICLE)
    fun getMyVehicle(
    ): Call<List<VehicleResponse>>

    /**
     * Same route as getAuthedEventThreaded, but parses the body into Event instead of
     * EventResponse.
     */
    @GET(ENDPOINT_AUTHED_EVENT)
    fun getAuthedEvent(
        @Path("id") id: Int
    ): Call<Event>
    /**
     * Parses into EventResponse, so this and getAuthedEvent can map the same JSON into different
     * models.
     */
    @GET(ENDPOINT_AUTHED_EVENT)
    suspend fun getAuthedEventThreaded(
        @Path("id") id: Int
    ): Response<EventResponse>

    // DELETE with a request body
    @HTTP(method = "DELETE", path = ENDPOINT_EVENT_ATTENDANCE_REMOVE, hasBody = true)
    fun deleteEventAttendance(
        @Body model : EventAttendanceBody
    ): Call<Unit>
    /**
     * Suspend POST with a JSON body. The result type is shared with trail check-ins.
     */
    @POST(ENDPOINT_EVENT_CHECKIN)
    suspend fun checkinEvent(
        @Body model : EventCheckinBody
    ): Response<CheckInResponse>

    /**
     * Same URL as getAuthedEvents, with results parsed as EventResponse.
     */
    @GET(ENDPOINT_AUTHED_EVENTS)
    suspend fun getAuthedEventsThreaded(
    ): Response<List<EventResponse>>

    /**
     * Call-style list of Event from the same route as getAuthedEventsThreaded.
     */
    @GET(ENDPOINT_AUTHED_EVENTS)
    fun getAuthedEvents(
    ): Call<List<Event>>

    /**
     * Both ids are required path segments, and no query string is added.
     */
    @GET(ENDPOINT_BADGE_FULFILLMENT_STATUS)
    fun getUserBadgeOrderStatus(
        @Path("userId") userId : Int,
        @Path("trailId") trailId : Int
    ): Call<BadgeOrderStatusResponse>

    /**
     * Event variant. The eventId fills the slot that follows the literal event segment.
     */
    @GET(ENDPOINT_BADGE_FULFILLMENT_STATUS_EVENT)
    fun getUserBadgeOrderStatusForEvents(
        @Path("userId") userId : Int,
        @Path("eventId") eventId : Int
    ): Call<BadgeOrderStatusResponse>

    /**
     * Suspend only, with no Call-style twin in this interface.
     */
    @GET(ENDPOINT_AWARDS)
    suspend fun getAwards(
        @Path("userId") userId : Int
    ): Response<List<AwardResponse>>

    /**
     * Badges are parsed directly into the persistence entity type Badge.
     */
    @GET(ENDPOINT_USER_BADGES)
    fun getUserBadges(
        @Path("userId") userId: Int
    ): Call<List<Badge>>
    /**
     * Suspend twin of getUserBadges, with the same route and element type.
     */
    @GET(ENDPOINT_USER_BADGES)
    suspend fun getUserBadgesThreaded(
        @Path("userId") userId: Int
    ): Response<List<Badge>>
    /**
     * Query values left at their default of null are dropped by Retrofit. For example, month 5 and
     * year 7 with no sort give LeaderboardRanking/year/7/month/5.
     */
    @GET(ENDPOINT_LEADERBOARD_MONTH)
    fun getLeaderboardDataMonth(
        @Path("month") month: Int?,
        @Path("year") year: Int?,
        @Query("sort") sort: String? = null,
        @Query("trailId") trailId: Int? = null

    ): Call<ApiLeaderboardResponse>
    /**
     * Every argument defaults to null, so calling this with no arguments requests the bare
     * LeaderboardRanking route with no query string.
     */
    @GET(ENDPOINT_LEADERBOARD)
    fun getLeaderboardData(
        @Query("sort") sort: String? = null,
        @Query("pageSize") pageSize: Int? = null,
        @Query("trailId") trailId: Int? = null
    ): Call<ApiLeaderboardResponse>
    /**
     * Here sort has no default and must be passed explicitly, although null is still allowed and
     * removes it from the URL.
     */
    @GET(ENDPOINT_LEADERBOARD)
    suspend fun getLeaderboardDataThreaded(
        @Query("sort") sort: String?,
        @Query("pageSize") pageSize: Int? = null,
        @Query("trailId") trailId: Int? = null
    ): Response<ApiLeaderboardResponse>
    /**
     * Suspend, with no parameters, returning the full list.
     */
    @GET(ENDPOINT_RANKS)
    suspend fun getRanks(
    ): Response<List<RankResponse>>
    /**
     * Suspend list read from the Points route.
     */
    @GET(ENDPOINT_POINTS_TABLE)
    suspend fun getPointsTable(
    ): Response<List<PointsTableRowResponse>>
    /**
     * Sends only the page query, so sortColumn, isReview and pageSize are left off the URL.
     */
    @GET(ENDPOINT_COMMENT_TRAIL)
    fun getCommentsForTrail(
        @Path("trailId") trailId : Int,
        @Query ("page") page : Int
    ): Call<PagedData<TrailComment>>
    /**
     * Suspend twin of getCommentsForTrail.
     */
    @GET(ENDPOINT_COMMENT_TRAIL)
    suspend fun getCommentsForTrailThreaded(
        @Path("trailId") trailId : Int,
        @Query ("page") page : Int
    ): Response<PagedData<TrailComment>>
    /**
     * Queries are appended in parameter order. With trail 5, sortProperty s, page 2 and getReviews
     * true, the URL is Comment/trail/5?sortColumn=s&page=2&isReview=true&pageSize=10.
     */
    @GET(ENDPOINT_COMMENT_TRAIL)
    fun getReviewsForTrail(
        @Path("trailId") trailId : Int,
        @Query("sortColumn") sortProperty: String,
        @Query ("page") page : Int,
        @Query ("isReview") getReviews : Boolean,
        @Query ("pageSize") pageSize : Int = 10
    ): Call<PagedData<TrailComment>>
    /**
     * Suspend twin, with the same default pageSize of 10.
     */
    @GET(ENDPOINT_COMMENT_TRAIL)
    suspend fun getReviewsForTrailThreaded(
        @Path("trailId") trailId : Int,
        @Query("sortColumn") sortProperty: String,
        @Query ("page") page : Int,
        @Query ("isReview") getReviews : Boolean,
        @Query ("pageSize") pageSize : Int = 10
    ): Response<PagedData<TrailComment>>
    /**
     * Call-style fetch of the achievement type list.
     */
    @GET(ENDPOINT_ACHIEVEMENT_TYPES)
    fun getAchievementTypes(
    ): Call<List<AchievementType>>
    /**
     * Suspend twin of getAchievementTypes.
     */
    @GET(ENDPOINT_ACHIEVEMENT_TYPES)
    suspend fun getAchievementTypesThreaded(
    ): Response<List<AchievementType>>
    /**
     * Returns the same TrailRatingBody type that the POST and PUT rating methods send.
     */
    @GET(ENDPOINT_GET_TRAIL_RATING)
    fun getTrailRating(
        @Path("trailId") trailId: Int,
        @Path("userId") userId: Int
    ): Call<TrailRatingBody>
    /**
     * Suspend twin with the same parameter order.
     */
    @GET(ENDPOINT_GET_TRAIL_RATING)
    suspend fun getTrailRatingThreaded(
        @Path("trailId") trailId: Int,
        @Path("userId") userId: Int
    ): Response<TrailRatingBody>
    /**
     * Both ids go into the path, and the result is a single TrailSetResponse.
     */
    @GET(ENDPOINT_GET_TRAIL_SET_BY_USER)
    suspend fun getTrailSetByUser(
        @Path("trailSetId") trailSetId: Int,
        @Path("userId") userId: Int
    ): Response<TrailSetResponse>
    /**
     * Parameters are declared userId first. Callers passing positional arguments must follow this
     * order, which is the reverse of getCheckinForTrailThreaded.
     */
    @GET(ENDPOINT_CHECKINS_FOR_TRAIL_FOR_USER)
    fun getCheckinForTrail(
        @Path("userId") userId: Int,
        @Path("trailId") trailId: Int
    ): Call<Int>
    /**
     * Declared trailId first. A positional swap here would silently query another trail or user.
     */
    @GET(ENDPOINT_CHECKINS_FOR_TRAIL_FOR_USER)
    suspend fun getCheckinForTrailThreaded(
        @Path("trailId") trailId: Int,
        @Path("userId") userId: Int
    ): Response<Int>
    /**
     * This overload adds trailId to the path, and Kotlin tells it apart from the other overload by
     * its parameter types (Int, Int, Int).
     */
    @GET(ENDPOINT_PHOTOS_USER_TRAIL)
    fun getUserPhotos(
        @Path("userId") userId : Int,
        @Path("trailId") trailId: Int,
        @Query ("page") page : Int
    ): Call<PagedDataResponse<PhotoResponse>>
    /**
     * Overload with a Boolean third parameter, which selects the user-only route and adds
     * approvedOnly to the query.
     */
    @GET(ENDPOINT_PHOTOS_USER)
    fun getUserPhotos(
        @Path("userId") userId : Int,
        @Query ("page") page : Int,
        @Query ("approvedOnly") approvedOnly : Boolean
    ): Call<PagedDataResponse<PhotoResponse>>
    /**
     * Paged by the page query alone, with no user filter.
     */
    @GET(ENDPOINT_PHOTOS_APPROVED)
    fun getApprovedPhotos(
        @Query ("page") page : Int
    ): Call<PagedDataResponse<PhotoResponse>>
    /**
     * Reads the current profile, while getUserProfileProposed reads the Proposed route for the
     * same user.
     */
    @GET(ENDPOINT_USER_PROFILE)
    fun getUserProfile(
        @Path("userId") userId : Int,
    ): Call<UserProfile>
    /**
     * Same response type as getUserProfile, so callers must track which route a UserProfile came
     * from.
     */
    @GET(ENDPOINT_USER_PROFILE_PROPOSED)
    fun getUserProfileProposed(
        @Path("userId") userId : Int,
    ): Call<UserProfile>
    /**
     * Updates a rating through PUT on the path that postTrailRating uses to create one.
     */
    @PUT(ENDPOINT_POST_TRAIL_RATING)
    fun putTrailRating(
        @Body model : TrailRatingBody
    ): Call<Any>
    /**
     * Both values travel in the path, and no body is sent.
     */
    @PUT(ENDPOINT_USER_PROFILE_PUBLIC_TOGGLE)
    fun putUserProfilePublicStatus(
        @Path("userId") userId : Int,
        @Path("isPublicProfile") isPublicProfile : Boolean
    ): Call<Unit>
    /**
     * Removes the favorite that postUserFavoriteTrail adds, using the identical path.
     */
    @DELETE(ENDPOINT_USER_FAVORITE_TRAIL)
    fun deleteUserFavoriteTrail(
        @Path("userId") userId : Int,
        @Path("trailId") trailId : Int
    ): Call<Unit>
    /**
     * Counterpart of postCheckinLike.
     */
    @DELETE(ENDPOINT_CHECKIN_LIKE)
    fun deleteCheckinLike(
        @Path("achievementId") achievementId : Long
    ): Call<Unit>
    /**
     * Counterpart of postPhotoLike, with the same Long media id.
     */
    @DELETE(ENDPOINT_PHOTO_LIKE)
    fun deletePhotoLike(
        @Path("mediaId") mediaId : Long
    ): Call<Unit>
    /**
     * Counterpart of postCommentLike. Comment ids are Int, unlike the Long ids used for media and
     * achievements.
     */
    @DELETE(ENDPOINT_COMMENT_LIKE)
    fun deleteCommentLike(
        @Path("commentId") commentId : Int
    ): Call<Unit>
    /**
     * The path template is the same as the vehicle GET route, but it is filled with the vehicle id
     * rather than a user id.
     */
    @DELETE(ENDPOINT_DELETE_VEHICLE)
    fun deleteVehicle(
        @Path("id") vehicleId : Int
    ): Call<Unit>

    /**
     * Deletes by user id under the User/GDPR route, and the response body is ignored.
     */
    @DELETE(ENDPOINT_DELETE_ACCOUNT)
    fun deleteUserAccount(
        @Path("id") userId : Int
    ): Call<Unit>

    /**
     * UserInfo is the persistence entity type, so the parsed body can be handed to storage
     * directly.
     */
    @GET(ENDPOINT_USER_INFO)
    fun getUserInfo(
        @Path("userId") userId: Int
    ) : Call<UserInfo>

    /**
     * Suspend twin of getUserInfo.
     */
    @GET(ENDPOINT_USER_INFO)
    suspend fun getUserInfoThreaded(
        @Path("userId") userId: Int
    ) : Response<UserInfo>

    /**
     * Suspend only, returning the destinations for one user.
     */
    @GET(ENDPOINT_MAP_DESTINATION)
    suspend fun getMapDestinations(
        @Path("userId") userId: Int
    ): Response<List<MapDestinationResponse>>

    /**
     * Paged activity for one user, with only the page query sent.
     */
    @GET(ENDPOINT_ACTIVITY_USER)
    fun getActivityForUser(
        @Path("userId") userId: Int,
        @Query("page") page : Int
    ) : Call<PagedData<ActivityData>>

    /**
     * Suspend twin of getActivityForUser.
     */
    @GET(ENDPOINT_ACTIVITY_USER)
    suspend fun getActivityForUserThreaded(
        @Path("userId") userId: Int,
        @Query("page") page : Int
    ) : Response<PagedData<ActivityData>>

    /**
     * Same paged model as the per-user routes, but without a user filter.
     */
    @GET(ENDPOINT_ACTIVITY)
    fun getAllActivity(
        @Query("page") page : Int
    ) : Call<PagedData<ActivityData>>
}
