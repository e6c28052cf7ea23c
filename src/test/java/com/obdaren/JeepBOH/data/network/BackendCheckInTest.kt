/*
 * Talks to the test backend through NetworkManager alone, without Auth0. signIn sets a bearer
 * token built from the subject, enables authenticated calls on both the auth client and the
 * network manager, and posts the user. One check-in is then traced through user info, two
 * leaderboards and activity. Refused check-ins must come back as a DataManagerError together with
 * the parsed error body.
 */
package com.obdaren.JeepBOH.data.network

import com.auth0.android.result.Credentials
import com.obdaren.JeepBOH.AppTest
import com.obdaren.JeepBOH.data.DataManager
import com.obdaren.JeepBOH.data.DataManagerError
import com.obdaren.JeepBOH.data.models.ActivityTypes
import com.obdaren.JeepBOH.data.models.CheckInError
import com.obdaren.JeepBOH.data.models.ErrorBodyResponse
import com.obdaren.JeepBOH.data.models.User
import com.obdaren.JeepBOH.data.network.models.CheckInResponse
import com.obdaren.JeepBOH.data.persistentStore.entities.UserInfo
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.Date

/** The backend stand-in, through the app's own NetworkManager. */
class BackendCheckInTest : AppTest() {

    private val network get() = (app.dataManager as DataManager).networkManager

    /** Waits for the first callback [call] makes. */
    private fun <T> answer(call: ((T) -> Unit) -> Unit): T {
        // Null means no answer yet, so callers deliver only non-null values; checkIn wraps
        // failures in a Pair for this.
        var result: T? = null
        call { result = it }
        waitFor("the backend's answer") { result != null }
        return result!!
    }

    /** Signs a new user in as the app does once Auth0 has answered: POST User with the bearer token. */
    private fun signIn(subject: String): User {
        (app.dataManager as DataManager).authClient.apply {
            // The token is the subject followed by ":token"; the backend finds the user from it,
            // as the 401 for an unknown subject below shows.
            authInterceptor.credentials = Credentials("$subject:token", null, Date())
            allowAuthenticatedCalls(true)
        }
        network.allowAuthenticatedCalls = true
        return answer { done -> network.postUser("device-token", done) { throw AssertionError("POST User: $it") } }
    }

    /**
     * Success yields a CheckInResponse, and refusal yields an (error, body) Pair, so the caller
     * can tell them apart by type.
     */
    private fun checkIn(trailId: Int, userId: Int) = answer<Any> { done ->
        network.postCheckin(trailId, userId, false, done) { error, body -> done(error to body) }
    }

    @Test
    fun aCheckInCountsInUserInfoLeaderboardsAndActivity() {
        val user = signIn("auth0|t8-rider")
        val response = checkIn(3, user.userId) as CheckInResponse
        assertTrue(response.success)

        val info = answer<UserInfo> { done -> network.getUserInfo(user.userId, done) { throw AssertionError("$it") } }
        assertEquals(1, info.allTimeTrailCheckins)
        runBlocking {
            // The overall Points board must give this user the same points as the user info total.
            val overall = network.getLeaderboardOverall(true, "Points", null, null).getOrThrow()
            assertEquals(info.totalAchievementPoints, overall.rankings.single { it.userId == user.userId }.points)
            // Filtered to trail 3 by Checkin, the user's rank shows one check-in and the points
            // the check-in response awarded.
            val trail = network.getLeaderboardOverall(true, "Checkin", 3, null).getOrThrow().userRank!!
            assertEquals(listOf(1, response.pointsAwarded), listOf(trail.checkins, trail.points))
            val activity = network.getActivityForUser(user.userId, 1).getOrThrow().pagedData
            assertEquals(3, activity.single { it.achievementTypeId == ActivityTypes.CheckedIn }.trailId)
        }
    }

    @Test
    fun refusedCheckInsReachTheAppWithTheirErrors() {
        val user = signIn("auth0|t8-rider")
        checkIn(3, user.userId) as CheckInResponse

        // Another trail within the cooldown: 400 with the server's reason, which the app shows.
        val (error, body) = checkIn(1, user.userId) as Pair<*, *>
        assertEquals(DataManagerError.BAD_REQUEST, error)
        assertEquals(CheckInError.COOLDOWN.code to "Slow Down!", (body as ErrorBodyResponse).let { it.code to it.title })

        // A token the server doesn't know: 401, which the app queues the check-in on.
        (app.dataManager as DataManager).authClient.authInterceptor.credentials = Credentials("auth0|nobody:token", null, Date())
        assertEquals(DataManagerError.UNAUTHORIZED to null, checkIn(1, user.userId))
        // Only the first check-in counted: neither refusal added to the total.
        assertEquals(1, backend.state.userInfo(backend.state.users.single { it.userId == user.userId }).allTimeTrailCheckins)
    }
}
