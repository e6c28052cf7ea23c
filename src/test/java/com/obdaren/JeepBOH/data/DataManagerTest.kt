/*
 * Exercises DataManager through the app's own wiring against the test backend, then checks the
 * backend's recorded requests and state. The answer helper turns callback APIs into return values
 * by waiting for the first callback. The user from logIn feeds the check-in, filter and refresh
 * tests. The tests cover initial data caching, caching and uploading offline check-ins, map
 * destination filtering both online and from storage, and the limit on credential refreshes.
 */
package com.obdaren.JeepBOH.data

import android.app.Activity
import com.auth0.android.authentication.AuthenticationException
import com.obdaren.JeepBOH.AppTest
import com.obdaren.JeepBOH.data.models.AchievementType
import com.obdaren.JeepBOH.data.models.ActivityTypes
import com.obdaren.JeepBOH.data.models.AuthorizedUser
import com.obdaren.JeepBOH.data.models.DifficultyRange
import com.obdaren.JeepBOH.data.models.Trail
import com.obdaren.JeepBOH.data.persistentStore.entities.CheckIn
import com.obdaren.JeepBOH.domain.models.MapDestinationType
import com.obdaren.JeepBOH.domain.models.MapDestinationType.COMPLETED_TRAILS
import com.obdaren.JeepBOH.domain.models.MapDestinationType.CORE_TRAILS
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric

/** DataManager as the real BadgeOfHonorApp builds it, against the backend stand-in. */
class DataManagerTest : AppTest() {

    private val dataManager get() = app.dataManager as DataManager
    private val store get() = dataManager.persistentStoreManager

    /** Waits for the first callback [call] makes. */
    private fun <T> answer(what: String, call: ((T) -> Unit) -> Unit): T {
        // NONE marks that no answer has come yet, so a callback that delivers null or Unit still
        // ends the wait.
        var result: Any? = NONE
        call { result = it }
        waitFor(what) { result !== NONE }
        // The cast is unchecked, so a wrong T fails only where the caller uses the result.
        @Suppress("UNCHECKED_CAST")
        return result as T
    }

    private object NONE

    /** Logs in through the Auth0 stand-in, with a bare activity as the host the login needs. */
    private fun logIn(): AuthorizedUser = answer("the login") { done ->
        dataManager.logIn(Robolectric.buildActivity(Activity::class.java).setup().get(), {}, done) { throw AssertionError("login: $it") }
    }

    /**
     * Success yields the user, and failure yields the error, or "no reason" when the error is
     * null, so callers tell the outcome apart by type.
     */
    private fun refresh(): Any = answer("the refresh") { done -> dataManager.refreshCredentials(done) { done(it ?: "no reason") } }

    /**
     * Any error callback throws and fails the test.
     */
    private fun cachedCheckIns() = answer<List<CheckIn>>("the cached check-ins") { done -> dataManager.getAllCachedCheckins(done) { throw AssertionError("$it") } }

    @Test
    fun logInThenInitialDataIsFetchedOnceAndStored() {
        val user = logIn()
        // The id the app returns must be the one the backend gave the login's subject, and the
        // store must keep it.
        assertEquals(backend.state.users.single { it.subject == "auth0|local-user" }.userId, user.userId)
        assertEquals(user.userId, store.getAuthorizedUser()?.userId)
        // The fetch runs twice so the request counts below can show that the second fetch sends
        // nothing.
        repeat(2) {
            answer<Unit>("the initial data") { done -> dataManager.fetchInitialAppData(done) { throw AssertionError("initial data: $it") } }
        }
        // The second fetch is served from memory; the store keeps the lists for an offline start.
        assertEquals(1, backend.requests.count { it.method == "GET" && it.path == "/api/Trail" })
        assertEquals(1, backend.requests.count { it.path == "/api/AchievementTypes" })
        // Each stored list must match the backend's titles in the same order.
        assertEquals(backend.state.trails.map { it.title }, answer<List<Trail>?>("the stored trails") { store.getTrails(it) }?.map { it.title })
        assertEquals(backend.state.achievementTypes.map { it.title }, answer<List<AchievementType>?>("the stored types") { store.getAchievementTypes(it) }?.map { it.title })
    }

    @Test
    fun offlineCheckInsAreCachedThenEachSentOnce() {
        val user = logIn()
        // The upload that login starts must be over first, so the only CheckIn requests counted
        // below come from the explicit upload.
        waitFor("the login's upload of cached data to end") { !dataManager.currentlyUploadingDataInBackground }
        // Two check-ins at one trail while out of coverage.
        repeat(2) { dataManager.checkinToTrail(user.userId, 1, false, true, {}) { error, _ -> throw AssertionError("$error") } }
        // Both check-ins are cached, not sent: no CheckIn request has reached the backend.
        assertEquals(listOf(1L, 1L), cachedCheckIns().map { it.trailId })
        assertTrue(backend.requests.none { it.path == "/api/CheckIn" })

        // The callback's second argument is the number of cached check-ins being sent, here 2.
        val total = answer<Int>("the upload") { done -> dataManager.submitAllCachedCheckins { _, total, _, _ -> done(total) } }
        assertEquals(2, total)
        // The server takes one; the other is refused as already checked in, so neither stays cached.
        waitFor("both to be sent and none left") { backend.requests.count { it.path == "/api/CheckIn" } == 2 && cachedCheckIns().isEmpty() }
        // Each uploaded check-in carries autoSync true in its JSON body.
        assertTrue(backend.requests.filter { it.path == "/api/CheckIn" }.all { "\"autoSync\":true" in it.body })
        assertEquals(1, backend.state.checkIns(user.userId).size)

        // Nothing left: a success of 0 of 0, with no request.
        assertEquals(listOf<Any?>(0, 0, null, null), answer<List<Any?>>("the empty upload") { done ->
            dataManager.submitAllCachedCheckins { count, all, body, error -> done(listOf(count, all, body, error)) }
        })
        // The count stays at 2, so the empty upload sent no request.
        assertEquals(2, backend.requests.count { it.path == "/api/CheckIn" })
    }

    @Test
    fun mapFiltersNarrowDestinationsByTypeDifficultyAndText() {
        val user = logIn()
        // A check-in on trail 1 marks Hell's Revenge completed, which takes it out of the core
        // trails set.
        backend.state.award(user.userId, ActivityTypes.CheckedIn, trailId = 1)
        runBlocking { dataManager.updateMapDestinationsInBackground(user.userId) }

        // A completed trail shows only while completed trails are chosen.
        dataManager.updateMapTypesFilter(setOf(CORE_TRAILS))
        assertFiltered("Rubicon Trail", "Black Bear Pass", "Poison Spider Mesa", "Fordyce Creek")
        dataManager.updateMapTypesFilter(setOf(CORE_TRAILS, COMPLETED_TRAILS))
        assertFiltered("Hell's Revenge", "Rubicon Trail", "Black Bear Pass", "Poison Spider Mesa", "Fordyce Creek")
        // A trail shows when its difficulty range overlaps the chosen one.
        dataManager.updateDestinationsDifficultyFilter(DifficultyRange(9, 10))
        // The range 9 to 10 drops Hell's Revenge and Poison Spider Mesa, whose ranges do not reach
        // it.
        assertFiltered("Rubicon Trail", "Black Bear Pass", "Fordyce Creek")

        dataManager.updateMapTypesFilter(MapDestinationType.entries.toSet())
        dataManager.updateDestinationsDifficultyFilter(DifficultyRange(1, 10))
        // The text matches after trimming and ignoring case, and not only against titles: Hell's
        // Revenge and Poison Spider Mesa match without moab in their names.
        dataManager.filterDestinationByText(" moab ")
        assertFiltered("Hell's Revenge", "Poison Spider Mesa", "Moab Slickrock Safari", "Moab Slickrock")

        // Without the server, the stored destinations are filtered alike.
        dataManager.filterDestinationByText("slickrock")
        assertFiltered("Moab Slickrock Safari", "Moab Slickrock")
        // Making the destinations request fail makes the update fall back to the stored
        // destinations.
        backend.failing += "GET MapDestination/${user.userId}"
        runBlocking { dataManager.updateMapDestinationsInBackground(user.userId) }
        dataManager.filterDestinationByText("moab")
        assertFiltered("Hell's Revenge", "Poison Spider Mesa", "Moab Slickrock Safari", "Moab Slickrock")
        // Moab Slickrock, the last result, is a trail set, and its member ids 1 and 4 come back
        // from storage too.
        assertEquals(listOf(1, 4), dataManager.filteredDestinationsFlow.value.last().trailSetTrails?.map { it.trailId })
    }

    private fun assertFiltered(vararg titles: String) {
        val shown = { dataManager.filteredDestinationsFlow.value.map { it.title } }
        // runCatching lets the wait time out quietly, so the assertEquals below reports both lists
        // when they differ.
        runCatching { waitFor("the filter", 2_000) { shown() == titles.toList() } }
        assertEquals(titles.toList(), shown())
    }

    @Test
    fun aSixthSignInWithinAMinuteIsRefused() {
        logIn()
        // The login and these four refreshes make five sign-ins, so the next refresh is the sixth.
        repeat(4) { assertTrue(refresh() is AuthorizedUser) }
        val posts = backend.requests.count { it.method == "POST" && it.path == "/api/User" }

        assertEquals("Refresh limit reached.", (refresh() as AuthenticationException).description)
        // The refused refresh sends no POST User.
        assertEquals(posts, backend.requests.count { it.method == "POST" && it.path == "/api/User" })

        // Once those five are over a minute old, a refresh goes through again.
        store.setRefreshTimestamps(store.getRefreshTokenTimestamps().map { it - 61_000 })
        assertTrue(refresh() is AuthorizedUser)
    }
}
