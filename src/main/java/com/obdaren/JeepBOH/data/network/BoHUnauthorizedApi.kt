/*
 * Declares the Retrofit requests for the app's back-end endpoints, each bound to a relative path
 * held in the companion object and resolved against the base URL of whichever Retrofit instance
 * creates this interface. Placeholders such as {trailId} are filled from @Path arguments, and
 * @Query arguments are appended as query parameters. Most calls come in two forms: a plain method
 * returning a Call that the caller must execute or enqueue, and a suspend "Threaded" method
 * returning a Response for use from coroutines. Several methods share one endpoint and differ only
 * in the query parameters they send.
 */
package com.obdaren.JeepBOH.data.network

import com.obdaren.JeepBOH.data.models.AchievementType
import com.obdaren.JeepBOH.data.models.ActivityData
import com.obdaren.JeepBOH.data.models.AnnouncementCategory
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
import com.obdaren.JeepBOH.data.models.VehicleYear
import com.obdaren.JeepBOH.data.network.models.ApiLeaderboardResponse
import com.obdaren.JeepBOH.data.network.models.ApiNotification
import com.obdaren.JeepBOH.data.network.models.ChargingStationPowerTypeResponse
import com.obdaren.JeepBOH.data.network.models.ChargingStationResponse
import com.obdaren.JeepBOH.data.network.models.EmailVerificationBody
import com.obdaren.JeepBOH.data.network.models.EventFilterResponse
import com.obdaren.JeepBOH.data.network.models.PagedDataResponse
import com.obdaren.JeepBOH.data.network.models.PhotoResponse
import com.obdaren.JeepBOH.data.network.models.ResponseVehicleModel
import com.obdaren.JeepBOH.data.persistentStore.entities.Announcement
import com.obdaren.JeepBOH.data.persistentStore.entities.Badge
import com.obdaren.JeepBOH.data.persistentStore.entities.RankType
import com.obdaren.JeepBOH.data.persistentStore.entities.TrailComment
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Only postUser carries an Authorization header in these declarations, and it takes the whole
 * header value from its caller.
 */
interface BoHUnauthorizedApi {

    @GET(ENDPOINT_EVENT_CATEGORY_TYPES)
    fun getEventCategoryTypes(): Call<List<EventFilterResponse>>

    @GET(ENDPOINT_NATIVE_LANDS)
    fun getNativeLands(): Call<List<NativeLand>>

    @GET(ENDPOINT_RANKS)
    fun getRankTypes(): Call<List<RankType>>

    /**
     * The body is serialized as the request body, and the Unit result means no response body is
     * mapped to a model, so only the status is of use.
     */
    @POST(ENDPOINT_USER_VERIFY_EMAIL)
    fun postEmailVerificationRequest(@Body model: EmailVerificationBody): Call<Unit>

    /**
     * The Content-Type header is fixed even though no body is sent. The Authorization value goes
     * out exactly as passed, so the caller must supply the full header value.
     */
    @Headers("Content-Type: application/json")
    @POST(ENDPOINT_USER)
    fun postUser(@Header("Authorization") bearerToken: String): Call<User>

    @GET(ENDPOINT_VEHICLE_YEARS)
    fun getVehicleYears(): Call<List<VehicleYear>>

    @GET(ENDPOINT_VEHICLE_MODELS)
    fun getVehicleModels(): Call<List<ResponseVehicleModel>>

    @GET(ENDPOINT_ANNOUNCEMENTS)
    fun getAnnouncements(): Call<List<Announcement>>

    @GET(ENDPOINT_TRAILS)
    fun getTrails(): Call<List<Trail>>

    /**
     * Retrofit substitutes trailId into Trail/{id}, so trailId 42 requests Trail/42.
     */
    @GET(ENDPOINT_TRAIL)
    fun getTrail(@Path("id") trailId: Int): Call<Trail>

    @GET(ENDPOINT_TRAIL_LEADERBOARD)
    fun getTrailLeaderboard(@Path("id") trailId: Int): Call<List<LeaderboardEntry>>

    /**
     * Suspend variants return a Response instead of throwing on HTTP error codes: a 404 comes back
     * as a Response with isSuccessful false, while connection failures are thrown as exceptions.
     */
    @GET(ENDPOINT_EVENTS)
    suspend fun getEventsThreaded(): Response<List<Event>>

    @GET(ENDPOINT_EVENTS)
    fun getEvents(): Call<List<Event>>

    @GET(ENDPOINT_EVENT)
    suspend fun getEventThreaded(@Path("id") eventId: Int): Response<Event>

    @GET(ENDPOINT_EVENT)
    fun getEvent(@Path("id") eventId: Int): Call<Event>

    @GET(ENDPOINT_MOD_CATEGORIES)
    fun getVehicleModCategories(): Call<List<VehicleModCategory>>

    @GET(ENDPOINT_MODIFICATIONS)
    fun getVehicleModifications(): Call<List<Modification>>

    /**
     * page selects which page of approved photos the server returns. The result is wrapped in
     * PagedDataResponse rather than PagedData.
     */
    @GET(ENDPOINT_PHOTOS_APPROVED)
    fun getApprovedPhotos(@Query("page") page: Int): Call<PagedDataResponse<PhotoResponse>>

    /**
     * Same endpoint and parameters as getCommentsForTrail; the only difference is that this one
     * suspends.
     */
    @GET(ENDPOINT_COMMENT_TRAIL)
    suspend fun getCommentsForTrailThreaded(
        @Path("trailId") trailId: Int,
        @Query("page") page: Int
    ): Response<PagedData<TrailComment>>

    @GET(ENDPOINT_PHOTOS_TRAIL)
    fun getTrailPhotos(
        @Path("trailId") trailId: Int,
        @Query("page") page: Int
    ): Call<PagedDataResponse<PhotoResponse>>

    @GET(ENDPOINT_PHOTOS_TRAIL)
    suspend fun getTrailPhotosThreaded(
        @Path("trailId") trailId: Int,
        @Query("page") page: Int
    ): Response<PagedDataResponse<PhotoResponse>>

    @GET(ENDPOINT_TRAIL_WEATHER)
    fun getTrailWeather(@Path("trailId") trailId: Int): Call<TrailWeather>

    @GET(ENDPOINT_TRAIL_WEATHER)
    suspend fun getTrailWeatherThreaded(
        @Path("trailId") trailId: Int
    ): Response<TrailWeather>

    @GET(ENDPOINT_ANNOUNCEMENT_CATEGORIES)
    fun getAnnouncementCategories(): Call<List<AnnouncementCategory>>

    @GET(ENDPOINT_COMMENT_TRAIL)
    fun getCommentsForTrail(
        @Path("trailId") trailId: Int,
        @Query("page") page: Int
    ): Call<PagedData<TrailComment>>

    /**
     * Reuses the comment endpoint, narrowed by isReview and ordered by sortColumn. For trail 7,
     * sort "date", page 1 and getReviews true, the request is
     * Comment/trail/7?sortColumn=date&page=1&isReview=true&pageSize=10, since the default pageSize
     * of 10 is always sent.
     */
    @GET(ENDPOINT_COMMENT_TRAIL)
    fun getReviewsForTrail(
        @Path("trailId") trailId: Int,
        @Query("sortColumn") sortProperty: String,
        @Query("page") page: Int,
        @Query("isReview") getReviews: Boolean,
        @Query("pageSize") pageSize: Int = 10
    ): Call<PagedData<TrailComment>>

    @GET(ENDPOINT_COMMENT_TRAIL)
    suspend fun getReviewsForTrailThreaded(
        @Path("trailId") trailId: Int,
        @Query("sortColumn") sortProperty: String,
        @Query("page") page: Int,
        @Query("isReview") getReviews: Boolean,
        @Query("pageSize") pageSize: Int = 10
    ): Response<PagedData<TrailComment>>

    @GET(ENDPOINT_ACTIVITY)
    fun getAllActivity(@Query("page") page: Int): Call<PagedData<ActivityData>>

    @GET(ENDPOINT_ACTIVITY_TRAIL)
    fun getActivityForTrail(
        @Path("trailId") trailId: Int,
        @Query("page") page: Int
    ): Call<PagedData<ActivityData>>

    /**
     * isActiveOnly defaults to true, so a bare call sends Trail?isActiveOnly=true, whereas
     * getTrails sends Trail with no query.
     */
    @GET(ENDPOINT_TRAILS)
    suspend fun getTrailsThreaded(@Query("isActiveOnly") isActiveOnly: Boolean = true): Response<List<Trail>>

    @GET(ENDPOINT_TRAIL)
    suspend fun getTrailThreaded(@Path("id") trailId: Int): Response<Trail>

    @GET(ENDPOINT_FULFILLMENT_STATUS_TYPES)
    fun getFulfillmentStatusTypes(): Call<List<FulfillmentStatusType>>

    @GET(ENDPOINT_NATIVE_LANDS)
    suspend fun getNativeLandsThreaded(): Response<List<NativeLand>>

    @GET(ENDPOINT_ACHIEVEMENT_TYPES)
    fun getAchievementTypes(): Call<List<AchievementType>>

    /**
     * Retrofit leaves out query parameters whose value is null. A call with no arguments therefore
     * requests LeaderboardRanking with no query string, and passing only trailId 3 requests
     * LeaderboardRanking?trailId=3.
     */
    @GET(ENDPOINT_LEADERBOARD)
    fun getLeaderboardData(
        @Query("sort") sort: String? = null,
        @Query("pageSize") pageSize: Int? = null,
        @Query("trailId") trailId: Int? = null,
    ): Call<ApiLeaderboardResponse>

    /**
     * month and year fill the path by name, not by position: month 3 and year 2024 give
     * LeaderboardRanking/year/2024/month/3. Callers must pass non-null values here, since Retrofit
     * throws when a path value is null.
     */
    @GET(ENDPOINT_LEADERBOARD_MONTH)
    fun getLeaderboardDataMonth(
        @Path("month") month: Int?,
        @Path("year") year: Int?,
        @Query("sort") sort: String? = null,
        @Query("trailId") trailId: Int? = null,
    ): Call<ApiLeaderboardResponse>

    /**
     * Unlike getLeaderboardData, sort has no default, so callers must name it; passing null still
     * omits it from the query.
     */
    @GET(ENDPOINT_LEADERBOARD)
    suspend fun getLeaderboardDataThreaded(
        @Query("sort") sort: String?,
        @Query("pageSize") pageSize: Int? = null,
        @Query("trailId") trailId: Int? = null,
    ): Response<ApiLeaderboardResponse>

    @GET(ENDPOINT_NOTIFICATIONS)
    fun getNotifications(): Call<List<ApiNotification>>

    @GET(ENDPOINT_RANKS)
    suspend fun getRankTypesThreaded(): Response<List<RankType>>

    @GET(ENDPOINT_USER_BADGES)
    fun getUserBadges(@Path("userId") userId: Int): Call<List<Badge>>

    @GET(ENDPOINT_CHARGING_STATIONS)
    fun getAllChargingStations(): Call<List<ChargingStationResponse>>

    @GET(ENDPOINT_CHARGING_STATIONS)
    suspend fun getAllChargingStationsThreaded(): Response<List<ChargingStationResponse>>

    /**
     * Returns the same response type as getAllChargingStationsThreaded, limited to one trail
     * through the path.
     */
    @GET(ENDPOINT_CHARGING_STATIONS_TRAIL)
    suspend fun getChargingStationsByTrailThreaded(@Path("trailId") trailId: Int): Response<List<ChargingStationResponse>>

    @GET(ENDPOINT_CHARGING_STATION_POWER_TYPES)
    fun getChargingStationPowerTypes(): Call<List<ChargingStationPowerTypeResponse>>

    /**
     * The paths carry no leading slash, so Retrofit appends them to the base URL's own path rather
     * than replacing it. They are private, so callers reach endpoints only through the methods
     * above.
     */
    companion object {
        private const val ENDPOINT_EVENT_CATEGORY_TYPES = "EventCategoryType"
        private const val ENDPOINT_NATIVE_LANDS = "NativeLands"
        private const val ENDPOINT_RANKS = "Ranks"
        private const val ENDPOINT_USER_VERIFY_EMAIL = "User/VerifyEmail"
        private const val ENDPOINT_USER = "User"
        private const val ENDPOINT_VEHICLE_YEARS = "ModelYear"
        private const val ENDPOINT_VEHICLE_MODELS = "VehicleModel"
        private const val ENDPOINT_FULFILLMENT_STATUS_TYPES = "FullfillmentStatusTypes"
        private const val ENDPOINT_ACHIEVEMENT_TYPES = "AchievementTypes"
        private const val ENDPOINT_LEADERBOARD = "LeaderboardRanking"
        // These placeholder names must match the @Path names in getLeaderboardDataMonth. Year
        // comes before month in the URL regardless of argument order.
        private const val ENDPOINT_LEADERBOARD_MONTH = "LeaderboardRanking/year/{year}/month/{month}"
        private const val ENDPOINT_NOTIFICATIONS = "Notification"
        private const val ENDPOINT_USER_BADGES = "Badge/{userId}"

        // Announcement
        private const val ENDPOINT_ANNOUNCEMENTS = "News"

        // Trail
        private const val ENDPOINT_TRAILS = "Trail"
        private const val ENDPOINT_TRAIL = "Trail/{id}"
        // A separate resource from LeaderboardRanking; getTrailLeaderboard fills {id} with a trail
        // id.
        private const val ENDPOINT_TRAIL_LEADERBOARD = "Leaderboard/{id}"

        // Event
        private const val ENDPOINT_EVENTS = "Event"
        private const val ENDPOINT_EVENT = "Event/{id}"

        // Modifications
        private const val ENDPOINT_MOD_CATEGORIES = "ModificationCategory"
        private const val ENDPOINT_MODIFICATIONS = "Modification"

        // Photos
        private const val ENDPOINT_PHOTOS_TRAIL = "Photo/trail/{trailId}"
        private const val ENDPOINT_PHOTOS_APPROVED = "Photo/approved"

        // Weather
        private const val ENDPOINT_TRAIL_WEATHER = "Weather/trail/{trailId}"

        // Announcement Categories
        private const val ENDPOINT_ANNOUNCEMENT_CATEGORIES = "News/Categories"

        // Comments
        private const val ENDPOINT_COMMENT_TRAIL = "Comment/trail/{trailId}"

        // Activity
        private const val ENDPOINT_ACTIVITY = "Activity"
        private const val ENDPOINT_ACTIVITY_TRAIL = "Activity/trail/{trailId}"

        // Charging stations
        private const val ENDPOINT_CHARGING_STATIONS = "ChargingStation"
        private const val ENDPOINT_CHARGING_STATIONS_TRAIL = "ChargingStation/trail/{trailId}"
        private const val ENDPOINT_CHARGING_STATION_POWER_TYPES = "ChargingStation/PowerTypes"
    }
}
