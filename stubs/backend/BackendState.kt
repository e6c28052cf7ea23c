// Stand-in for the app's backend and update-config host, for tests and the start command: the
// server's in-memory state, seeded from /backend/seed.json, and the rules that turn what the app
// posts into what later calls return (points, ranks, badges, leaderboards, activity).
package backend

import com.obdaren.JeepBOH.data.models.AchievementType
import com.obdaren.JeepBOH.data.models.ActivityTypes
import com.obdaren.JeepBOH.data.models.AnnouncementCategory
import com.obdaren.JeepBOH.data.models.BadgeRequest
import com.obdaren.JeepBOH.data.models.Event
import com.obdaren.JeepBOH.data.models.FulfillmentStatusType
import com.obdaren.JeepBOH.data.models.Modification
import com.obdaren.JeepBOH.data.models.NativeLand
import com.obdaren.JeepBOH.data.models.Trail
import com.obdaren.JeepBOH.data.models.TrailWeather
import com.obdaren.JeepBOH.data.models.User
import com.obdaren.JeepBOH.data.models.UserFavoriteTrail
import com.obdaren.JeepBOH.data.models.VehicleModCategory
import com.obdaren.JeepBOH.data.models.VehicleYear
import com.obdaren.JeepBOH.data.network.models.ApiNotification
import com.obdaren.JeepBOH.data.network.models.AppUpdateResponse
import com.obdaren.JeepBOH.data.network.models.ChargingStationPowerTypeResponse
import com.obdaren.JeepBOH.data.network.models.ChargingStationResponse
import com.obdaren.JeepBOH.data.network.models.EventFilterResponse
import com.obdaren.JeepBOH.data.network.models.RankResponse
import com.obdaren.JeepBOH.data.network.models.ResponseVehicleModel
import com.obdaren.JeepBOH.data.network.models.TrailRatingBody
import com.obdaren.JeepBOH.data.network.models.TrailSuggestion
import com.obdaren.JeepBOH.data.network.models.UserProfileUpdateResponse
import com.obdaren.JeepBOH.data.persistentStore.entities.Announcement
import com.obdaren.JeepBOH.data.persistentStore.entities.UserInfo
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter

/** The API's timestamp form, "2017-02-01T17:10:49" in UTC. */
private val stampFormat = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss")
fun now(): LocalDateTime = LocalDateTime.now(ZoneOffset.UTC).withNano(0)
fun stamp(time: LocalDateTime): String = time.format(stampFormat)
fun parseStamp(text: String?): LocalDateTime? = text?.let { runCatching { LocalDateTime.parse(it.take(19)) }.getOrNull() }

/** A member; seed users are read from the data file in this shape. */
class UserRec(
    val userId: Int = 0,
    var subject: String? = null,
    var firstName: String = "",
    var lastName: String = "",
    var email: String? = null,
    var pictureUrl: String? = null,
    var isPublicProfile: Boolean = true,
    var created: String = "",
) {
    var deviceToken: String? = null
    /** A profile change waiting for moderation (when [BackendState.autoApprove] is off). */
    var proposed: UserProfileUpdateResponse? = null
    val favorites = linkedSetOf<Int>()
}

/** Anything that earns points and shows in the activity feed: check-ins, comments, photos, shares... */
class Achievement(
    val achievementId: Long, val userId: Int, val typeId: Int, val points: Int, val date: LocalDateTime,
    val trailId: Int? = null, val eventId: Int? = null, val commentId: Int? = null, val mediaId: Long? = null,
    val ev: Boolean = false,
) {
    val likes = mutableSetOf<Int>()
}

class CommentRec(val commentId: Int, val trailId: Int, val userId: Int, val text: String, val submitted: LocalDateTime, val isReview: Boolean) {
    val likes = mutableSetOf<Int>()
    /** Usefulness votes of reviews: user id to up (true) or down. */
    val votes = mutableMapOf<Int, Boolean>()
    val score get() = votes.values.count { it } - votes.values.count { !it }
}

/** An uploaded photo; status 0 = waiting for moderation, 1 = approved. */
class PhotoRec(val mediaId: Long, val trailId: Int, val userId: Int, val caption: String, val src: String, val created: LocalDateTime, var status: Int) {
    val likes = mutableSetOf<Int>()
}

/** A member's vehicle; seed vehicles are read from the data file in this shape. */
class VehicleRec(
    var vehicleId: Int = 0,
    val userId: Int = 0,
    var year: Int? = null,
    var vehicleModelId: Int? = null,
    var vin: String? = null,
    var imageURL: String? = null,
    var proposedImageURL: String? = null,
    var modificationIds: List<Int> = emptyList(),
    var ev: Boolean? = null,
    var modified: String = "",
)

/** A physical badge ordered; [statusTypeId] is one of the fulfilment status types (a test may advance it). */
class BadgeRequestRec(val request: BadgeRequest, val requested: LocalDateTime, var statusTypeId: Int, var trackingNumber: String = "")

/** A report, block or flag: kind is ReportUser, BlockUser, Comment or Media. */
class UgcReport(val byUserId: Int, val kind: String, val targetId: Int, val reason: String?)

class Media(val bytes: ByteArray, val contentType: String)

class SeedTrailSet(
    val trailSetId: Int, val title: String, val description: String = "", val location: String = "",
    val imageUrl: String = "", val awardImageUrl: String? = null, val trailIds: List<Int> = emptyList(),
    val completionThreshold: Int? = null, val isEnabled: Boolean = true,
)

/** One seeded past action of a seed user; which fields count depends on the list it is in. */
class SeedActivity(
    val userId: Int, val trailId: Int = 0, val eventId: Int = 0, val daysAgo: Long = 0, val ev: Boolean = false,
    val text: String = "", val isReview: Boolean = false, val rating: Int? = null, val caption: String = "", val src: String = "",
)

/** The data file's shape; catalogue entries use the app's own wire models. */
class Seed(
    val config: AppUpdateResponse,
    val autoApprove: Boolean = true,
    val badWords: List<String> = emptyList(),
    val newUser: UserRec,
    val users: List<UserRec> = emptyList(),
    val vehicles: List<VehicleRec> = emptyList(),
    val checkIns: List<SeedActivity> = emptyList(),
    val eventCheckIns: List<SeedActivity> = emptyList(),
    val comments: List<SeedActivity> = emptyList(),
    val photos: List<SeedActivity> = emptyList(),
    val trails: List<Trail> = emptyList(),
    val trailSets: List<SeedTrailSet> = emptyList(),
    val events: List<Event> = emptyList(),
    val eventCategories: List<EventFilterResponse> = emptyList(),
    val ranks: List<RankResponse> = emptyList(),
    val achievementTypes: List<AchievementType> = emptyList(),
    val vehicleYears: List<VehicleYear> = emptyList(),
    val vehicleModels: List<ResponseVehicleModel> = emptyList(),
    val modificationCategories: List<VehicleModCategory> = emptyList(),
    val modifications: List<Modification> = emptyList(),
    val news: List<Announcement> = emptyList(),
    val newsCategories: List<AnnouncementCategory> = emptyList(),
    val notifications: List<ApiNotification> = emptyList(),
    val nativeLands: List<NativeLand> = emptyList(),
    val fulfillmentStatusTypes: List<FulfillmentStatusType> = emptyList(),
    val weather: List<TrailWeather> = emptyList(),
    val chargingStations: List<ChargingStationResponse> = emptyList(),
    val chargingStationPowerTypes: List<ChargingStationPowerTypeResponse> = emptyList(),
)

/** Points, check-ins and badges of one user over some set of achievements. */
class Tally(var points: Int = 0, var checkins: Int = 0, val badges: MutableSet<String> = mutableSetOf())

/**
 * Everything the server knows. Handlers run one at a time (they lock this object), and a test may
 * read or change any of it between calls, e.g. `config`, `autoApprove` or a badge request's status.
 */
class BackendState(seed: Seed, val rootUrl: String) {
    @Volatile var config: AppUpdateResponse = seed.config
    /** Uploads (photos, profile changes, vehicle images) are approved at once while this is on. */
    @Volatile var autoApprove: Boolean = seed.autoApprove
    val badWords = seed.badWords.toMutableList()
    private val newUser = seed.newUser

    val trails = seed.trails.toMutableList()
    val trailSets = seed.trailSets.toMutableList()
    val events = seed.events.toMutableList()
    val eventCategories = seed.eventCategories
    val ranks = seed.ranks.sortedBy { it.milestone }
    val achievementTypes = seed.achievementTypes
    val vehicleYears = seed.vehicleYears
    val vehicleModels = seed.vehicleModels
    val modificationCategories = seed.modificationCategories
    val modifications = seed.modifications
    val news = seed.news.toMutableList()
    val newsCategories = seed.newsCategories
    val notifications = seed.notifications.toMutableList()
    val nativeLands = seed.nativeLands
    val fulfillmentStatusTypes = seed.fulfillmentStatusTypes
    val weather = seed.weather.toMutableList()
    val chargingStations = seed.chargingStations.toMutableList()
    val chargingStationPowerTypes = seed.chargingStationPowerTypes

    val users = seed.users.toMutableList()
    val vehicles = seed.vehicles.toMutableList()
    val achievements = mutableListOf<Achievement>()
    val comments = mutableListOf<CommentRec>()
    val photos = mutableListOf<PhotoRec>()
    val ratings = mutableListOf<TrailRatingBody>()
    val badgeRequests = mutableListOf<BadgeRequestRec>()
    /** Event id to the ids of the users attending. */
    val attendance = mutableMapOf<Int, MutableSet<Int>>()
    val trailSuggestions = mutableListOf<TrailSuggestion>()
    val ugcReports = mutableListOf<UgcReport>()
    val emailVerifications = mutableListOf<String>()
    val media = mutableMapOf<Long, Media>()
    private var lastId = 1000L

    init {
        val today = now()
        seed.checkIns.forEach { award(it.userId, ActivityTypes.CheckedIn, today.minusDays(it.daysAgo), trailId = it.trailId, ev = it.ev) }
        seed.eventCheckIns.forEach { award(it.userId, eventCheckInType, today.minusDays(it.daysAgo), eventId = it.eventId) }
        seed.comments.forEach { c ->
            addComment(c.userId, c.trailId, c.text, c.isReview, today.minusDays(c.daysAgo))
            c.rating?.let { ratings += TrailRatingBody(c.trailId, c.userId, it) }
        }
        seed.photos.forEach { addPhoto(it.userId, it.trailId, it.caption, it.src, today.minusDays(it.daysAgo)) }
    }

    fun nextId(): Long = ++lastId

    fun user(id: Int) = users.firstOrNull { it.userId == id }
    fun trail(id: Int) = trails.firstOrNull { it.trailId == id }
    fun event(id: Int) = events.firstOrNull { it.eventId == id }
    fun mediaUrl(id: Long) = "${rootUrl}media/$id"

    /** The achievement type of event check-ins (not one of ActivityTypes), found by its title. */
    val eventCheckInType get() = achievementTypes.firstOrNull { it.title == "event check-in" }?.achievementTypeId ?: -1

    fun award(userId: Int, typeId: Int, date: LocalDateTime = now(), trailId: Int? = null, eventId: Int? = null,
              commentId: Int? = null, mediaId: Long? = null, ev: Boolean = false): Achievement {
        val points = achievementTypes.firstOrNull { it.achievementTypeId == typeId }?.points ?: 0
        return Achievement(nextId(), userId, typeId, points, date, trailId, eventId, commentId, mediaId, ev).also { achievements += it }
    }

    fun createUser(subject: String): UserRec {
        val id = (users.maxOfOrNull { it.userId } ?: 0) + 1
        val user = UserRec(id, subject, newUser.firstName, newUser.lastName, "user$id@example.com", newUser.pictureUrl, true, stamp(now()))
        users += user
        award(id, ActivityTypes.Registered)
        return user
    }

    fun addComment(userId: Int, trailId: Int, text: String, isReview: Boolean, date: LocalDateTime = now()): Pair<CommentRec, Boolean> {
        val firstReview = isReview && comments.none { it.userId == userId && it.trailId == trailId && it.isReview }
        val comment = CommentRec(nextId().toInt(), trailId, userId, text, date, isReview).also { comments += it }
        val type = if (isReview) ActivityTypes.TrailReview else ActivityTypes.Commented
        if (!isReview || firstReview) award(userId, type, date, trailId = trailId, commentId = comment.commentId)
        return comment to (!isReview || firstReview)
    }

    fun addPhoto(userId: Int, trailId: Int, caption: String, src: String?, date: LocalDateTime = now(), upload: Media? = null): PhotoRec {
        val id = nextId()
        upload?.let { media[id] = it }
        val photo = PhotoRec(id, trailId, userId, caption, src ?: mediaUrl(id), date, if (autoApprove || upload == null) 1 else 0)
        photos += photo
        award(userId, ActivityTypes.UploadedPhoto, date, trailId = trailId, mediaId = id)
        return photo
    }

    /** Approves every upload and profile change waiting for moderation. */
    fun approvePending() = synchronized(this) {
        photos.forEach { it.status = 1 }
        users.forEach { u -> u.proposed?.let { applyProfile(u, it) } }
        vehicles.forEach { v -> v.proposedImageURL?.let { v.imageURL = it; v.proposedImageURL = null } }
    }

    fun applyProfile(user: UserRec, change: UserProfileUpdateResponse) {
        user.firstName = change.profileFirstName
        user.lastName = change.profileLastName
        user.pictureUrl = change.profileUserImageUrl
        user.proposed = null
    }

    fun userModel(u: UserRec) = User(
        userId = u.userId, email = u.email, firstName = u.firstName, lastName = u.lastName,
        fullName = "${u.firstName} ${u.lastName}".trim(), vendor = "auth0", pictureUrl = u.pictureUrl,
        socialAccountId = u.subject, created = u.created, modified = u.created,
        shouldRenew = false, accessTokenContainsUserID = true,
    )

    fun checkIns(userId: Int, trailId: Int? = null) =
        achievements.filter { it.userId == userId && it.typeId == ActivityTypes.CheckedIn && (trailId == null || it.trailId == trailId) }

    fun eventCheckIn(userId: Int, eventId: Int) = achievements.firstOrNull { it.userId == userId && it.eventId == eventId }

    /** Per user: points, check-ins and badges (trails and events checked into) of the achievements kept by [keep]. */
    fun tally(keep: (Achievement) -> Boolean = { true }): Map<Int, Tally> {
        val result = mutableMapOf<Int, Tally>()
        achievements.filter(keep).forEach { a ->
            val t = result.getOrPut(a.userId) { Tally() }
            t.points += a.points
            if (a.typeId == ActivityTypes.CheckedIn) { t.checkins++; t.badges += "trail-${a.trailId}" }
            if (a.eventId != null) t.badges += "event-${a.eventId}"
        }
        return result
    }

    /** The rank reached with [points] (highest milestone not above them) and the next one. */
    fun rankOf(points: Int) = ranks.lastOrNull { it.milestone <= points } to ranks.firstOrNull { it.milestone > points }

    fun averageRating(trailId: Int) = ratings.filter { it.trailId == trailId }.map { it.rating }.average().takeUnless { it.isNaN() } ?: 0.0

    fun userInfo(u: UserRec): UserInfo {
        val t = tally()[u.userId] ?: Tally()
        val (rank, next) = rankOf(t.points)
        return UserInfo(
            currentRank = rank?.title ?: "",
            pointsUntilNextRank = next?.let { it.milestone - t.points } ?: 0,
            totalAchievementPoints = t.points,
            nextRankTitle = next?.title,
            allTimeTrailCheckins = t.checkins,
            totalPhotoCount = photos.count { it.userId == u.userId },
            totalCommentCount = comments.count { it.userId == u.userId },
            totalBadgesReceived = t.badges.size,
            favoriteTrails = u.favorites.mapNotNull { trail(it) }.map {
                UserFavoriteTrail(trailId = it.trailId, trailName = it.title, location = it.location,
                    difficulty = it.highDifficulty, trailRating = averageRating(it.trailId))
            }.toMutableList(),
            userId = u.userId.toLong(),
        )
    }

    /** True when [viewer] should not see content of [authorId]: blocked by the viewer. */
    fun hides(viewer: UserRec?, authorId: Int) =
        viewer != null && ugcReports.any { it.byUserId == viewer.userId && it.kind == "BlockUser" && it.targetId == authorId }

    fun flagged(viewer: UserRec?, kind: String, id: Long) =
        viewer != null && ugcReports.any { it.byUserId == viewer.userId && it.kind == kind && it.targetId.toLong() == id }

    /** GDPR erasure: the user and everything they made. */
    fun deleteUser(id: Int) {
        users.removeAll { it.userId == id }
        achievements.removeAll { it.userId == id }
        comments.removeAll { it.userId == id }
        photos.filter { it.userId == id }.forEach { media.remove(it.mediaId) }
        photos.removeAll { it.userId == id }
        ratings.removeAll { it.userId == id }
        vehicles.removeAll { it.userId == id }
        badgeRequests.removeAll { it.request.userId == id }
        ugcReports.removeAll { it.byUserId == id || (it.kind in listOf("ReportUser", "BlockUser") && it.targetId == id) }
        trailSuggestions.removeAll { it.userId == id }
        attendance.values.forEach { it.remove(id) }
        achievements.forEach { it.likes.remove(id) }
        photos.forEach { it.likes.remove(id) }
        comments.forEach { it.likes.remove(id); it.votes.remove(id) }
    }
}
