// Stand-in for the app's backend, for tests and the start command: the route table of the API
// (the endpoints BoHAuthorizedApi and BoHUnauthorizedApi declare and NetworkManager calls) and its
// handlers. Authorized routes answer 401 unless a bearer token names a known user.
package backend

import com.obdaren.JeepBOH.data.models.ActionReasonBody
import com.obdaren.JeepBOH.data.models.ActivityData
import com.obdaren.JeepBOH.data.models.ActivityTypes
import com.obdaren.JeepBOH.data.models.BadgeRequest
import com.obdaren.JeepBOH.data.models.CheckInError
import com.obdaren.JeepBOH.data.models.Challenge
import com.obdaren.JeepBOH.data.models.ErrorBodyResponse
import com.obdaren.JeepBOH.data.models.Event
import com.obdaren.JeepBOH.data.models.LeaderboardEntry
import com.obdaren.JeepBOH.data.models.PagedData
import com.obdaren.JeepBOH.data.models.Trail
import com.obdaren.JeepBOH.data.models.UserEventAttendance
import com.obdaren.JeepBOH.data.network.models.ApiLeaderboardItem
import com.obdaren.JeepBOH.data.network.models.ApiLeaderboardResponse
import com.obdaren.JeepBOH.data.network.models.AwardResponse
import com.obdaren.JeepBOH.data.network.models.BadgeOrderStatusResponse
import com.obdaren.JeepBOH.data.network.models.BadgeOrderStep
import com.obdaren.JeepBOH.data.network.models.CheckInResponse
import com.obdaren.JeepBOH.data.network.models.CommentResponse
import com.obdaren.JeepBOH.data.network.models.EmailVerificationBody
import com.obdaren.JeepBOH.data.network.models.EventAttendanceBody
import com.obdaren.JeepBOH.data.network.models.EventCheckinBody
import com.obdaren.JeepBOH.data.network.models.MapDestinationResponse
import com.obdaren.JeepBOH.data.network.models.PagedDataResponse
import com.obdaren.JeepBOH.data.network.models.PhotoResponse
import com.obdaren.JeepBOH.data.network.models.PointsTableRowResponse
import com.obdaren.JeepBOH.data.network.models.ProgressResponse
import com.obdaren.JeepBOH.data.network.models.SetDetailResponse
import com.obdaren.JeepBOH.data.network.models.ShareResponse
import com.obdaren.JeepBOH.data.network.models.TrailCheckinBody
import com.obdaren.JeepBOH.data.network.models.TrailCommentBody
import com.obdaren.JeepBOH.data.network.models.TrailInfoResultBody
import com.obdaren.JeepBOH.data.network.models.TrailRatingBody
import com.obdaren.JeepBOH.data.network.models.TrailReviewUsefulnessBody
import com.obdaren.JeepBOH.data.network.models.TrailSetItem
import com.obdaren.JeepBOH.data.network.models.TrailSetResponse
import com.obdaren.JeepBOH.data.network.models.TrailSetTrailsResponse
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
import com.obdaren.JeepBOH.ui.main.profile.badges.requestBadge.BadgeRequestType
import com.squareup.moshi.Types
import java.time.Duration
import java.time.LocalDateTime
import java.time.YearMonth
import java.time.ZoneOffset
import kotlin.math.abs
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

private const val OPEN = false
private const val AUTHORIZED = true

internal val routes: List<Route> = listOf(
    // Sign-in, account, profile
    Route("POST", "User", OPEN) { signIn() },
    Route("POST", "User/VerifyEmail", OPEN) { state.emailVerifications += body(EmailVerificationBody::class.java).email; Unit },
    Route("DELETE", "User/GDPR/{id}", AUTHORIZED) { state.deleteUser(self(int("id")).userId); Unit },
    Route("GET", "UserInfo/{userId}", AUTHORIZED) { state.userInfo(someone(int("userId"))) },
    Route("GET", "UserProfile/Proposed/{userId}", AUTHORIZED) { profile(someone(int("userId")), proposed = true) },
    Route("GET", "UserProfile/{userId}", AUTHORIZED) { profile(someone(int("userId")), proposed = false) },
    Route("POST", "UserProfile/{userId}", AUTHORIZED) { updateProfile() },
    Route("PUT", "UserProfile/{userId}/{isPublicProfile}", AUTHORIZED) { self(int("userId")).isPublicProfile = vars["isPublicProfile"] == "true"; Unit },
    Route("POST", "UserFavoriteTrail/user/{userId}/trail/{trailId}", AUTHORIZED) { self(int("userId")).favorites += trailOf(int("trailId")).trailId; Unit },
    Route("DELETE", "UserFavoriteTrail/user/{userId}/trail/{trailId}", AUTHORIZED) { self(int("userId")).favorites -= int("trailId"); Unit },
    Route("GET", "MapDestination/{userId}", AUTHORIZED) { mapDestinations(someone(int("userId"))) },
    Route("POST", "Share", AUTHORIZED) { ShareResponse(true, "Thanks for sharing!", state.award(me.userId, ActivityTypes.Shared).points) },
    // Trails
    Route("GET", "Trail", OPEN) { state.trails.filter { it.isActive || query["isActiveOnly"] != "true" }.map { trailModel(it) } },
    Route("GET", "Trail/{id}", OPEN) { trailModel(trailOf(int("id"))) },
    Route("GET", "Leaderboard/{id}", OPEN) { trailLeaderboard(trailOf(int("id"))) },
    Route("GET", "Weather/trail/{trailId}", OPEN) { weather(trailOf(int("trailId"))) },
    Route("GET", "NativeLands", OPEN) { state.nativeLands },
    Route("POST", "TrailRating", AUTHORIZED) { rate() },
    Route("PUT", "TrailRating", AUTHORIZED) { rate() },
    Route("GET", "TrailRating/{trailId}/user/{userId}", AUTHORIZED) {
        state.ratings.firstOrNull { it.trailId == int("trailId") && it.userId == int("userId") } ?: throw HttpError(404)
    },
    Route("POST", "CheckIn", AUTHORIZED) { checkIn() },
    Route("GET", "CheckIn/trail/{trailId}/user/{userId}", AUTHORIZED) { state.checkIns(int("userId"), int("trailId")).size },
    Route("POST", "CheckIn/{achievementId}/Like", AUTHORIZED) { achievementOf(long("achievementId")).likes += me.userId; Unit },
    Route("DELETE", "CheckIn/{achievementId}/Like", AUTHORIZED) { achievementOf(long("achievementId")).likes -= me.userId; Unit },
    Route("GET", "TrailSet/{trailSetId}/user/{userId}", AUTHORIZED) { trailSet(int("trailSetId"), someone(int("userId"))) },
    Route("POST", "TrailSuggestion", AUTHORIZED) {
        val suggestion = body(TrailSuggestion::class.java)
        self(suggestion.userId)
        // A bad word in the name or description is refused with 422, as for comments (the app shows BAD_WORD).
        val words = listOfNotNull(suggestion.trailName, suggestion.description).flatMap { it.lowercase().split(Regex("\\W+")) }
        if (state.badWords.any { it.lowercase() in words }) throw HttpError(422)
        state.trailSuggestions += suggestion.copy(trailSuggestionId = state.nextId().toInt()); Unit
    },
    Route("GET", "ChargingStation", OPEN) { state.chargingStations },
    Route("GET", "ChargingStation/PowerTypes", OPEN) { state.chargingStationPowerTypes },
    Route("GET", "ChargingStation/trail/{trailId}", OPEN) {
        val trail = trailOf(int("trailId"))
        state.chargingStations.filter { it.trailId == trail.trailId }
            .map { it.copy(distance = miles(trail.latitude, trail.longitude, it.latitude ?: 0.0, it.longitude ?: 0.0)) }
    },
    // Comments, reviews, photos
    Route("GET", "Comment/trail/{trailId}", OPEN) { commentsPage() },
    Route("POST", "Comment", AUTHORIZED) { postComment() },
    Route("POST", "Comment/userReview", AUTHORIZED) {
        val vote = body(TrailReviewUsefulnessBody::class.java)
        commentOf(vote.commentId).votes[self(vote.userId).userId] = vote.isUpvote; Unit
    },
    Route("POST", "Comment/{commentId}/Like", AUTHORIZED) { commentOf(int("commentId")).likes += me.userId; Unit },
    Route("DELETE", "Comment/{commentId}/Like", AUTHORIZED) { commentOf(int("commentId")).likes -= me.userId; Unit },
    Route("GET", "Photo/approved", OPEN) { photoPage { it.status == 1 } },
    Route("GET", "Photo/trail/{trailId}", OPEN) { trailOf(int("trailId")); photoPage { it.status == 1 && it.trailId == int("trailId") } },
    Route("GET", "Photo/user/{userId}/trail/{trailId}", AUTHORIZED) {
        photoPage { it.userId == int("userId") && it.trailId == int("trailId") && (it.status == 1 || it.userId == me.userId) }
    },
    Route("GET", "Photo/user/{userId}", AUTHORIZED) {
        val approvedOnly = query["approvedOnly"] == "true" || int("userId") != me.userId
        photoPage { it.userId == int("userId") && (it.status == 1 || !approvedOnly) }
    },
    Route("POST", "Photo", AUTHORIZED) { uploadPhoto() },
    Route("DELETE", "Photo/{mediaId}", AUTHORIZED) {
        val photo = photoOf(long("mediaId"))
        self(photo.userId)
        state.photos -= photo
        state.media.remove(photo.mediaId)
        state.achievements.removeAll { it.mediaId == photo.mediaId }; Unit
    },
    Route("POST", "Photo/{mediaId}/Like", AUTHORIZED) { photoOf(long("mediaId")).likes += me.userId; Unit },
    Route("DELETE", "Photo/{mediaId}/Like", AUTHORIZED) { photoOf(long("mediaId")).likes -= me.userId; Unit },
    // Badges, awards, ranks, leaderboards, activity
    Route("POST", "Badge/BadgeRequest", AUTHORIZED) { requestBadge() },
    Route("GET", "Badge/{userId}", OPEN) { badges(int("userId")) },
    Route("GET", "Fullfillment/GetBadgeOrderStatus/{userId}/event/{eventId}", AUTHORIZED) { orderStatus(int("userId"), null, int("eventId")) },
    Route("GET", "Fullfillment/GetBadgeOrderStatus/{userId}/{trailId}", AUTHORIZED) { orderStatus(int("userId"), int("trailId"), null) },
    Route("GET", "FullfillmentStatusTypes", OPEN) { state.fulfillmentStatusTypes },
    Route("GET", "Award/{userId}", AUTHORIZED) { awards(someone(int("userId"))) },
    Route("GET", "AchievementTypes", OPEN) { state.achievementTypes },
    Route("GET", "Ranks", OPEN) { state.ranks },
    Route("GET", "Points", AUTHORIZED) { state.achievementTypes.map { PointsTableRowResponse(it.title.replaceFirstChar { c -> c.uppercase() }, "${it.points}") } },
    Route("GET", "LeaderboardRanking", OPEN) { leaderboard(null) },
    Route("GET", "LeaderboardRanking/year/{year}/month/{month}", OPEN) {
        leaderboard(runCatching { YearMonth.of(int("year"), int("month")) }.getOrNull() ?: throw HttpError(400))
    },
    Route("GET", "Activity", OPEN) { activityPage { true } },
    Route("GET", "Activity/user/{userId}", AUTHORIZED) { activityPage { it.userId == int("userId") } },
    Route("GET", "Activity/trail/{trailId}", OPEN) { trailOf(int("trailId")); activityPage { it.trailId == int("trailId") } },
    Route("POST", "UserGeneratedContent/ReportUser/{id}", AUTHORIZED) { report("ReportUser") { someone(it) } },
    Route("POST", "UserGeneratedContent/BlockUser/{id}", AUTHORIZED) { report("BlockUser") { someone(it) } },
    Route("POST", "UserGeneratedContent/FlagContent/Comment/{id}", AUTHORIZED) { report("Comment") { commentOf(it) } },
    Route("POST", "UserGeneratedContent/FlagContent/Media/{id}", AUTHORIZED) { report("Media") { photoOf(it.toLong()) } },
    // Vehicles
    Route("GET", "ModelYear", OPEN) { state.vehicleYears },
    Route("GET", "VehicleModel", OPEN) { state.vehicleModels },
    Route("GET", "ModificationCategory", OPEN) { state.modificationCategories },
    Route("GET", "Modification", OPEN) { state.modifications },
    Route("GET", "Vehicle", AUTHORIZED) { state.vehicles.filter { it.userId == me.userId }.map { vehicleResponse(it) } },
    // A known user without a vehicle gets an empty one (the app's Vehicle.isPublicEmpty).
    Route("GET", "Vehicle/{userId}", AUTHORIZED) {
        val userId = state.users.firstOrNull { it.userId == int("userId") }?.userId ?: throw HttpError(404)
        vehicleModel(state.vehicles.firstOrNull { it.userId == userId } ?: VehicleRec(userId = userId))
    },
    Route("POST", "Vehicle/AddUpdate", AUTHORIZED) { addUpdateVehicle() },
    Route("POST", "Vehicle/AddVehicleModification", AUTHORIZED) {
        val change = body(VehicleModificationsBody::class.java)
        val vehicle = state.vehicles.firstOrNull { it.vehicleId == change.vehicleId } ?: throw HttpError(404)
        self(vehicle.userId)
        if (change.modificationIds.any { id -> state.modifications.none { it.modificationId == id } }) throw HttpError(400)
        vehicle.modificationIds = change.modificationIds.distinct()
        vehicle.modified = stamp(now()); Unit
    },
    Route("DELETE", "Vehicle/{id}", AUTHORIZED) {
        val vehicle = state.vehicles.firstOrNull { it.vehicleId == int("id") } ?: throw HttpError(404)
        self(vehicle.userId)
        state.vehicles -= vehicle; Unit
    },
    // Events, news, notifications
    Route("GET", "Event", OPEN) { state.events.map { eventJson(it) } },
    Route("GET", "Event/{id}", OPEN) { eventJson(eventOf(int("id"))) },
    Route("GET", "EventCategoryType", OPEN) { state.eventCategories },
    Route("POST", "EventAttendance", AUTHORIZED) {
        val body = body(EventAttendanceBody::class.java)
        state.attendance.getOrPut(eventOf(body.eventId).eventId) { mutableSetOf() } += self(body.userId).userId; Unit
    },
    Route("DELETE", "EventAttendance/Remove", AUTHORIZED) {
        val body = body(EventAttendanceBody::class.java)
        state.attendance[eventOf(body.eventId).eventId]?.remove(self(body.userId).userId); Unit
    },
    Route("POST", "EventCheckIn", AUTHORIZED) { eventCheckIn() },
    Route("GET", "News", OPEN) { state.news.filter { it.isActive } },
    Route("GET", "News/Categories", OPEN) { state.newsCategories },
    Route("GET", "Notification", OPEN) { state.notifications },
)

private fun Req.someone(id: Int) = state.user(id) ?: throw HttpError(404)
private fun Req.trailOf(id: Int) = state.trail(id) ?: throw HttpError(404)
private fun Req.eventOf(id: Int) = state.event(id) ?: throw HttpError(404)
private fun Req.commentOf(id: Int) = state.comments.firstOrNull { it.commentId == id } ?: throw HttpError(404)
private fun Req.photoOf(id: Long) = state.photos.firstOrNull { it.mediaId == id } ?: throw HttpError(404)
private fun Req.achievementOf(id: Long) = state.achievements.firstOrNull { it.achievementId == id } ?: throw HttpError(404)

private fun errorBody(code: String, error: String, title: String, message: String) = ErrorBodyResponse(code, error, message, false, title)

// Sign-in and profile

/** POST User: the user of the bearer token's subject, created on first sign-in. */
private fun Req.signIn(): Any {
    val subject = subject ?: throw HttpError(401)
    val user = state.users.firstOrNull { it.subject == subject } ?: state.createUser(subject)
    if (body.isNotEmpty()) runCatching { moshi.adapter(UserProfileRequest::class.java).fromJson(String(body)) }.getOrNull()
        ?.let { user.deviceToken = it.deviceToken }
    return state.userModel(user)
}

private fun Req.profile(u: UserRec, proposed: Boolean): UserProfile {
    val shown = u.proposed?.takeIf { proposed }
    val reportedBy = { kind: String -> state.ugcReports.any { it.byUserId == me.userId && it.kind == kind && it.targetId == u.userId } }
    return UserProfile(u.userId, shown?.profileFirstName ?: u.firstName, shown?.profileLastName ?: u.lastName,
        shown?.profileUserImageUrl ?: u.pictureUrl, reportedBy("BlockUser"), reportedBy("ReportUser"),
        u.isPublicProfile, u.proposed != null, true, null)
}

/** POST UserProfile/{userId}: part "model" {profileFirstName, profileLastName}, optional part "userImageFile". */
private fun Req.updateProfile(): UserProfileUpdateResponse {
    val user = self(int("userId"))
    val parts = parts()
    val model = jsonPart(parts["model"])
    val image = parts["userImageFile"]?.let { storeMedia(it) }
    val change = UserProfileUpdateResponse(state.nextId().toInt(), user.userId,
        model["profileFirstName"] as? String ?: user.firstName, model["profileLastName"] as? String ?: user.lastName,
        image ?: user.pictureUrl, true, if (state.autoApprove) null else "Your profile changes are waiting for review.")
    if (state.autoApprove) state.applyProfile(user, change) else user.proposed = change
    return change
}

private fun Req.storeMedia(part: Part): String {
    val id = state.nextId()
    state.media[id] = Media(part.bytes, part.contentType ?: "application/octet-stream")
    return state.mediaUrl(id)
}

// Trails, check-ins, ratings

private fun Req.trailModel(t: Trail): Trail = t.copy(
    checkins = state.achievements.count { it.typeId == ActivityTypes.CheckedIn && it.trailId == t.trailId },
    trailRating = state.averageRating(t.trailId),
    challenges = state.trailSets.filter { t.trailId in it.trailIds }.map { set ->
        Challenge(awardImageUrl = set.awardImageUrl ?: "",
            isComplete = (user?.let { setDone(set, it) } ?: 0) >= (set.completionThreshold ?: set.trailIds.size),
            location = set.location, title = set.title, trailIds = set.trailIds, trailSetId = set.trailSetId)
    },
)

private fun Req.setDone(set: SeedTrailSet, u: UserRec) = set.trailIds.count { state.checkIns(u.userId, it).isNotEmpty() }

private fun Req.trailLeaderboard(t: Trail) = state.tally { it.trailId == t.trailId }.entries
    .sortedByDescending { it.value.points }
    .mapNotNull { (id, tally) ->
        state.user(id)?.let { LeaderboardEntry(it.firstName, it.lastName, it.pictureUrl ?: "", tally.points, id) }
    }

/**
 * Seed weather times are seconds after today's UTC midnight; they are moved to today. The hourly
 * forecast keeps its spacing but starts at the next full hour, so it is never already past.
 */
private fun Req.weather(t: Trail): Any {
    val w = state.weather.firstOrNull { it.trailId == t.trailId.toLong() } ?: throw HttpError(404)
    val midnight = LocalDateTime.now(ZoneOffset.UTC).toLocalDate().atStartOfDay().toEpochSecond(ZoneOffset.UTC)
    val nextHour = (System.currentTimeMillis() / 1000 / 3600 + 1) * 3600
    val firstHour = w.forecastHourly?.minOfOrNull { it.time ?: 0L } ?: 0L
    return w.copy(
        forecastSunrise = midnight + w.forecastSunrise, forecastSunset = midnight + w.forecastSunset,
        forecastTmrSunrise = midnight + 86400 + w.forecastSunrise, forecastTmrSunset = midnight + 86400 + w.forecastSunset,
        forecastUpdateTime = System.currentTimeMillis() / 1000,
        forecastHourly = w.forecastHourly?.map { it.copy(time = nextHour + (it.time ?: 0) - firstHour) }?.toMutableList(),
    )
}

private fun Req.rate(): TrailRatingBody {
    val rating = body(TrailRatingBody::class.java)
    self(rating.userId)
    trailOf(rating.trailId)
    if (rating.rating !in 1..5) throw HttpError(400)
    state.ratings.removeAll { it.trailId == rating.trailId && it.userId == rating.userId }
    state.ratings += rating
    return rating
}

/**
 * POST CheckIn. The body carries no position, so the distance rule is the app's own (Trail.canCheckIn);
 * here the time rule holds: within CheckinCooldownMinutes of another check-in of the same user, the
 * same trail answers ALREADY_CHECKED_IN and another trail COOLDOWN. An unknown trail answers TRAIL_NOT_FOUND.
 */
private fun Req.checkIn(): CheckInResponse {
    val body = body(TrailCheckinBody::class.java)
    val user = self(body.wordpress_user_id)
    val trail = state.trail(body.trail_id) ?: throw HttpError(400,
        errorBody(CheckInError.TRAIL_NOT_FOUND.code, "Checkin.TRAIL_NOT_FOUND", "Trail Not Found", "We couldn't find this trail."))
    val at = parseStamp(body.checkin_date) ?: now()
    val cooldownSeconds = (state.config.checkinCooldownMinutes ?: 90) * 60L
    val near = state.checkIns(user.userId).filter {
        it.date == at || abs(Duration.between(it.date, at).seconds) < cooldownSeconds
    }
    if (near.any { it.trailId == trail.trailId }) throw HttpError(400, errorBody(CheckInError.ALREADY_CHECKED_IN.code,
        "Checkin.ALREADY_CHECKED_IN", "Already Checked In!", "You've already checked in to this trail recently."))
    if (near.isNotEmpty()) throw HttpError(400, errorBody(CheckInError.COOLDOWN.code, "Checkin.COOLDOWN",
        "Slow Down!", "You checked in somewhere else a moment ago. Try again later."))
    val achievement = state.award(user.userId, ActivityTypes.CheckedIn, at, trailId = trail.trailId, ev = body.is_ev)
    return CheckInResponse(true, "You checked in to ${trail.title}!", "Checked In!", null, null, body.autoSync, body.checkin_date, achievement.points)
}

private fun Req.trailSet(id: Int, u: UserRec): TrailSetResponse {
    val set = state.trailSets.firstOrNull { it.trailSetId == id } ?: throw HttpError(404)
    val trails = set.trailIds.mapNotNull { state.trail(it) }
    val done = setDone(set, u)
    return TrailSetResponse(set.awardImageUrl, done, set.completionThreshold, set.imageUrl, done >= (set.completionThreshold ?: trails.size),
        set.isEnabled, set.location, "", true, set.title, set.description, trails.size, set.trailSetId,
        trails.map { TrailSetItem(it.badgeImageUrl, it.trailImage, state.checkIns(u.userId, it.trailId).isNotEmpty(), it.latitude, it.longitude, it.location, it.title, it.trailId) },
        u.userId)
}

// Comments and photos

/** GET Comment/trail/{trailId}: comments, or reviews with isReview=true (sortColumn Submitted or Score). */
private fun Req.commentsPage(): Typed {
    val trail = trailOf(int("trailId"))
    val reviews = query["isReview"] == "true"
    val list = state.comments.filter {
        it.trailId == trail.trailId && it.isReview == reviews && !state.hides(user, it.userId) && !state.flagged(user, "Comment", it.commentId.toLong())
    }
    val sorted = if (query["sortColumn"] == "Score") list.sortedWith(compareByDescending<CommentRec> { it.score }.thenByDescending { it.submitted })
    else list.sortedByDescending { it.submitted }
    return page(sorted.map { commentModel(it, trail) }, TrailComment::class.java, photos = false)
}

private fun Req.commentModel(c: CommentRec, t: Trail): TrailComment {
    val author = state.user(c.userId)
    return TrailComment(commentId = c.commentId, userId = c.userId, text = c.text, submitted = stamp(c.submitted),
        moderated = stamp(c.submitted), trailId = c.trailId, score = c.score, totalLikes = c.likes.size,
        hasUserLiked = user?.userId in c.likes,
        authorTrailRating = if (c.isReview) state.ratings.firstOrNull { it.trailId == c.trailId && it.userId == c.userId }?.rating else null,
        userUpvoted = user?.let { c.votes[it.userId] }, trail = TrailInfoResultBody(t.trailId, t.location, t.title),
        user = author?.let { state.userModel(it) })
}

/** POST Comment: 422 when the text holds a word of the seed's bad-word list. */
private fun Req.postComment(): CommentResponse {
    val body = body(TrailCommentBody::class.java)
    val user = self(body.userId)
    trailOf(body.trailId)
    val words = body.text.lowercase().split(Regex("\\W+"))
    if (state.badWords.any { it.lowercase() in words }) throw HttpError(422, CommentResponse(false, true, false, "Please keep it clean."))
    val (_, awarded) = state.addComment(user.userId, body.trailId, body.text, body.isReview)
    return CommentResponse(awarded, false, true, if (body.isReview) "Review added" else "Comment added")
}

private fun Req.photoPage(keep: (PhotoRec) -> Boolean): Typed = page(
    state.photos.filter { keep(it) && !state.hides(user, it.userId) && !state.flagged(user, "Media", it.mediaId) }
        .sortedByDescending { it.created }
        .map { p ->
            val u = state.user(p.userId)
            PhotoResponse(p.mediaId, p.trailId, p.userId, u?.pictureUrl ?: "", u?.firstName ?: "", u?.lastName ?: "",
                "${u?.firstName ?: ""} ${u?.lastName ?: ""}".trim(), p.src, p.caption, p.likes.size, user?.userId in p.likes,
                stamp(p.created), stamp(p.created), p.status)
        },
    PhotoResponse::class.java, photos = true,
)

/** POST Photo: part "photoUpload" {userId, trailId, caption}, part "file". */
private fun Req.uploadPhoto(): Any {
    val parts = parts()
    val meta = jsonPart(parts["photoUpload"])
    val user = self((meta["userId"] as? Number)?.toInt() ?: throw HttpError(400))
    val trail = trailOf((meta["trailId"] as? Number)?.toInt() ?: throw HttpError(400))
    val file = parts["file"] ?: throw HttpError(400)
    state.addPhoto(user.userId, trail.trailId, meta["caption"] as? String ?: "", null, upload = Media(file.bytes, file.contentType ?: "image/jpeg"))
    return Unit
}

/** PagedData (or PagedDataResponse for photos) of one page: query page (1-based) and pageSize (default 10). */
private fun <T> Req.page(items: List<T>, type: Class<T>, photos: Boolean): Typed {
    val size = (qInt("pageSize") ?: 10).coerceAtLeast(1)
    val pages = (items.size + size - 1) / size
    val number = (qInt("page") ?: 1).coerceAtLeast(1)
    val slice = items.drop((number - 1) * size).take(size)
    val next = if (number < pages) pageUrl(number + 1) else null
    val previous = if (number > 1) pageUrl(minOf(number - 1, pages.coerceAtLeast(1))) else null
    return if (photos) Typed(PagedDataResponse(slice, next, previous, items.size, number, size, pages), Types.newParameterizedType(PagedDataResponse::class.java, type))
    else Typed(PagedData(slice, next, previous, items.size, number, size, pages), Types.newParameterizedType(PagedData::class.java, type))
}

// Badges, awards, leaderboards, activity

/** Badge and badge-order dates are "MM/dd/yy", the form the app's badge screens parse (DateUtil.SHORT_DATE_PATTERN). */
private fun badgeDate(time: LocalDateTime): String = time.format(java.time.format.DateTimeFormatter.ofPattern("MM/dd/yy"))

private fun Req.badges(userId: Int): List<Badge> {
    val mine = state.achievements.filter { it.userId == userId && (it.typeId == ActivityTypes.CheckedIn || it.eventId != null) }
    val request = { trailId: Int?, eventId: Int? -> state.badgeRequests.firstOrNull { it.request.userId == userId && it.request.trailId == trailId && it.request.eventId == eventId } }
    val trailBadges = mine.filter { it.trailId != null }.groupBy { it.trailId!! }.mapNotNull { (id, list) ->
        val t = state.trail(id) ?: return@mapNotNull null
        val r = request(id, null)
        Badge(trailId = id, badgeImageUrl = t.badgeImageUrl, badgeIconUrl = t.badgeIconUrl, hardBadgeRequested = r != null,
            badgeSubmissionStatus = r?.statusTypeId ?: 0, checkins = list.size, requestedDate = r?.let { badgeDate(it.requested) } ?: "",
            earnedDate = badgeDate(list.minOf { it.date }), ev = list.any { it.ev }, userId = userId.toLong())
    }
    val eventBadges = mine.filter { it.eventId != null }.mapNotNull { a ->
        val e = state.event(a.eventId!!) ?: return@mapNotNull null
        val r = request(null, e.eventId)
        Badge(eventId = e.eventId, badgeImageUrl = e.badgeIconUrl, badgeIconUrl = e.badgeIconUrl, hardBadgeRequested = r != null,
            badgeSubmissionStatus = r?.statusTypeId ?: 0, checkins = 1, requestedDate = r?.let { badgeDate(it.requested) } ?: "",
            earnedDate = badgeDate(a.date), ev = null, userId = userId.toLong())
    }
    return trailBadges + eventBadges
}

/** POST Badge/BadgeRequest: true, or 409 when this badge was already requested. */
private fun Req.requestBadge(): Boolean {
    val request = body(BadgeRequest::class.java)
    self(request.userId)
    if (request.type == BadgeRequestType.EVENT) eventOf(request.eventId ?: throw HttpError(400)) else trailOf(request.trailId ?: throw HttpError(400))
    val trailId = request.trailId.takeIf { request.type == BadgeRequestType.TRAIL }
    val eventId = request.eventId.takeIf { request.type == BadgeRequestType.EVENT }
    if (state.badgeRequests.any { it.request.userId == request.userId && it.request.trailId == trailId && it.request.eventId == eventId })
        throw HttpError(409, errorBody("06-02", "BadgeRequest.ALREADY_REQUESTED", "Badge Already Requested", "You've already requested this badge."))
    state.badgeRequests += BadgeRequestRec(request.copy(trailId = trailId, eventId = eventId), now(),
        state.fulfillmentStatusTypes.firstOrNull()?.fulfillmentStatusTypeId ?: 1)
    return true
}

private fun Req.orderStatus(userId: Int, trailId: Int?, eventId: Int?): BadgeOrderStatusResponse {
    self(userId)
    val r = state.badgeRequests.firstOrNull { it.request.userId == userId && it.request.trailId == trailId && it.request.eventId == eventId }
        ?: throw HttpError(404)
    val types = state.fulfillmentStatusTypes
    val current = types.indexOfFirst { it.fulfillmentStatusTypeId == r.statusTypeId }.coerceAtLeast(0)
    val steps = types.mapIndexed { i, t ->
        BadgeOrderStep(i + 1, t.fulfillmentStatusTypeId, t.name, t.description, if (i <= current) badgeDate(r.requested) else "",
            r.trackingNumber, "", i == current, true)
    }
    val trackingUrl = r.trackingNumber.takeIf { it.isNotBlank() }?.let { "https://tracking.example/$it" }
    return BadgeOrderStatusResponse(steps, current + 1, r.trackingNumber, trackingUrl, true, "")
}

private fun Req.awards(u: UserRec): List<AwardResponse> {
    val sets = state.trailSets.map { set ->
        val goal = set.completionThreshold ?: set.trailIds.size
        val done = setDone(set, u)
        val finished = set.trailIds.mapNotNull { id -> state.checkIns(u.userId, id).minOfOrNull { it.date } }.sorted()
        AwardResponse(set.awardImageUrl, if (done >= goal) finished.getOrNull(goal - 1)?.let { stamp(it) } else null, set.description, set.title,
            done >= goal, ProgressResponse(minOf(done, goal), goal), set.trailSetId,
            set.trailIds.mapNotNull { state.trail(it) }.map { SetDetailResponse(state.checkIns(u.userId, it.trailId).isNotEmpty(), it.trailId, it.title) },
            "TrailSet")
    }
    val badges = badges(u.userId).filter { it.trailId != null }.mapNotNull { b ->
        state.trail(b.trailId!!)?.let { AwardResponse(b.badgeImageUrl, b.earnedDate, it.headline, it.title, true, type = "Badge") }
    }
    return sets + badges
}

/** GET LeaderboardRanking[/year/{y}/month/{m}]: sort Points, Checkin or Badges; optional pageSize and trailId. */
private fun Req.leaderboard(month: YearMonth?): ApiLeaderboardResponse {
    val trailId = qInt("trailId")
    val local = state.tally { (trailId == null || it.trailId == trailId) && (month == null || YearMonth.from(it.date) == month) }
    val global = state.tally()
    val points = { t: Tally? -> t?.points ?: 0 }
    val checkins = { t: Tally? -> t?.checkins ?: 0 }
    val badges = { t: Tally? -> t?.badges?.size ?: 0 }
    fun rank(map: Map<Int, Tally>, id: Int, by: (Tally?) -> Int) = 1 + map.values.count { by(it) > by(map[id]) }
    fun item(u: UserRec) = ApiLeaderboardItem(
        points(local[u.userId]), checkins(local[u.userId]), badges(local[u.userId]),
        rank(local, u.userId, points), rank(local, u.userId, checkins), rank(local, u.userId, badges),
        rank(global, u.userId, badges), rank(global, u.userId, checkins), rank(global, u.userId, points),
        points(global[u.userId]), badges(global[u.userId]), checkins(global[u.userId]),
        u.userId, u.firstName, u.lastName, u.pictureUrl)
    val by = when (query["sort"]) { "Checkin" -> checkins; "Badges" -> badges; else -> points }
    val rankings = state.users.filter { local[it.userId] != null && !state.hides(user, it.userId) }
        .sortedWith(compareByDescending<UserRec> { by(local[it.userId]) }.thenBy { it.firstName })
        .take(qInt("pageSize") ?: Int.MAX_VALUE)
        .map { item(it) }
    return ApiLeaderboardResponse(rankings, user?.let { item(it) })
}

/** Activity feeds: achievements newest first, without event check-ins (the app has no text for them). */
private fun Req.activityPage(keep: (Achievement) -> Boolean): Typed = page(
    state.achievements.filter { it.eventId == null && keep(it) && !state.hides(user, it.userId) }
        .sortedByDescending { it.date }
        .mapNotNull { a ->
            state.user(a.userId)?.let { u ->
                ActivityData(a.achievementId, u.pictureUrl ?: "", u.userId, a.typeId, u.firstName, u.lastName, stamp(a.date),
                    "${u.firstName} ${u.lastName}".trim(), a.trailId, a.likes.size, user?.userId in a.likes, a.commentId, a.mediaId?.toInt())
            }
        },
    ActivityData::class.java, photos = false,
)

private fun Req.report(kind: String, target: (Int) -> Any): UgcResponse {
    target(int("id"))
    val reason = runCatching { moshi.adapter(ActionReasonBody::class.java).fromJson(String(body)) }.getOrNull()?.reason
    state.ugcReports += UgcReport(me.userId, kind, int("id"), reason)
    return UgcResponse(true, "Thank you. We'll review this shortly.")
}

// Vehicles

private fun Req.vehicleModel(v: VehicleRec) = Vehicle(v.vehicleId, v.userId, v.year, v.vehicleModelId, v.vin, v.imageURL, v.proposedImageURL,
    v.modificationIds.mapNotNull { id -> state.modifications.firstOrNull { it.modificationId == id } }, v.ev)

private fun Req.vehicleResponse(v: VehicleRec) = vehicleModel(v).let {
    VehicleResponse(true, null, it.vehicleId, it.userId, it.year, it.vehicleModelId, it.vin, it.imageURL, it.proposedImageURL,
        it.vehicleModifications, v.modified, state.user(v.userId)?.email, v.ev ?: false)
}

/** POST Vehicle/AddUpdate: part "model" {userId, vin?, year?, vehicleModelId?, ev?}, optional part "file"; adds or updates the user's vehicle. */
private fun Req.addUpdateVehicle(): Vehicle {
    val parts = parts()
    val model = jsonPart(parts["model"])
    val user = self((model["userId"] as? Number)?.toInt() ?: throw HttpError(400))
    val vehicle = state.vehicles.firstOrNull { it.userId == user.userId }
        ?: VehicleRec(state.nextId().toInt(), user.userId).also { state.vehicles += it; state.award(user.userId, ActivityTypes.Vehicle) }
    (model["vin"] as? String)?.let { vehicle.vin = it }
    (model["year"] as? Number)?.let { vehicle.year = it.toInt() }
    (model["vehicleModelId"] as? Number)?.let { vehicle.vehicleModelId = it.toInt() }
    (model["ev"] as? Boolean)?.let { vehicle.ev = it }
    parts["file"]?.let { storeMedia(it) }?.let { if (state.autoApprove) vehicle.imageURL = it else vehicle.proposedImageURL = it }
    vehicle.modified = stamp(now())
    return vehicleModel(vehicle)
}

// Events and the map

/**
 * An event as one JSON object that parses both as Event (attending for the signed-in user) and as
 * EventResponse (success), as the app reads the same paths into either.
 */
private fun Req.eventJson(e: Event): Any {
    val attendees = state.attendance[e.eventId].orEmpty()
    val event = e.copy(userEventAttendance = attendees.map { UserEventAttendance(it, true) },
        eventAttendanceUserCount = attendees.size, attending = user?.userId in attendees)
    @Suppress("UNCHECKED_CAST")
    val fields = moshi.adapter(Event::class.java).toJsonValue(event) as Map<String, Any?>
    return fields + ("success" to true)
}

/** POST EventCheckIn: 404 for an unknown event, 400 EventCheckIn.ALREADY_CHECKED_IN for a second check-in. */
private fun Req.eventCheckIn(): CheckInResponse {
    val body = body(EventCheckinBody::class.java)
    val user = self(body.wordpress_user_id)
    val event = eventOf(body.event_id)
    if (state.eventCheckIn(user.userId, event.eventId) != null) throw HttpError(400,
        errorBody("23-02", "EventCheckIn.ALREADY_CHECKED_IN", "Already Checked In!", "You've already checked in to this event"))
    if (!event.isCheckinAllowed || event.isCancelled) throw HttpError(400,
        errorBody("23-03", "EventCheckIn.NOT_ALLOWED", "Check-in Closed", "Check-in is not open for this event."))
    val achievement = state.award(user.userId, state.eventCheckInType, parseStamp(body.checkInDate) ?: now(), eventId = event.eventId)
    return CheckInResponse(true, "You checked in to ${event.title}!", "Checked In!", null, null, body.autoSync, body.checkInDate, achievement.points)
}

private fun Req.mapDestinations(u: UserRec): List<MapDestinationResponse> {
    val badgeList = badges(u.userId)
    val trails = state.trails.filter { it.isActive }.map { t ->
        val badge = badgeList.firstOrNull { it.trailId == t.trailId }
        MapDestinationResponse(t.trailImage, badge != null, badge?.earnedDate, t.badgeIconUrl, null, t.isDigitalOnly, t.trailId in u.favorites,
            t.highDifficulty, t.latitude, t.location, t.longitude, t.lowDifficulty, t.title, t.officeCity, t.officeState, t.trailId,
            null, state.averageRating(t.trailId), null, if (t.isLimited) "limited-trail" else "trail", "trail-${t.trailId}")
    }
    val events = state.events.filter { !it.isCancelled }.map { e ->
        val badge = badgeList.firstOrNull { it.eventId == e.eventId }
        MapDestinationResponse(e.imageURL, badge != null, badge?.earnedDate, e.badgeIconUrl, e.eventId, e.isDigitalOnly, false,
            latitude = e.latitude, location = e.location, longitude = e.longitude, title = e.title, city = e.city, state = e.state,
            type = "event", uniqueId = "event-${e.eventId}")
    }
    val sets = state.trailSets.filter { it.isEnabled }.map { set ->
        val members = set.trailIds.mapNotNull { state.trail(it) }
        MapDestinationResponse(set.imageUrl, setDone(set, u) >= (set.completionThreshold ?: members.size), null, set.awardImageUrl, null, false, false,
            latitude = members.firstOrNull()?.latitude, location = set.location, longitude = members.firstOrNull()?.longitude, title = set.title,
            trailSetId = set.trailSetId, type = "trail-set", uniqueId = "trail-set-${set.trailSetId}",
            trailSetTrails = members.map { TrailSetTrailsResponse(it.latitude, it.longitude, it.title, it.trailId, "trail", "trail-${it.trailId}") })
    }
    return trails + events + sets
}

/** Great-circle distance in miles. */
private fun miles(lat1: Double, lon1: Double, lat2: Double, lon2: Double): Double {
    val r = Math::toRadians
    val h = sin((r(lat2) - r(lat1)) / 2).pow(2) + cos(r(lat1)) * cos(r(lat2)) * sin((r(lon2) - r(lon1)) / 2).pow(2)
    return 2 * 3958.8 * asin(sqrt(h))
}
