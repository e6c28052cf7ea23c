/*
 * Tests that write through the app's own persistent store manager and read back through a second
 * manager built by reopened over the same box store and preferences, so each check sees what was
 * stored rather than what one instance holds in memory. Callback reads go through read, which
 * pumps the main looper until the answer arrives; suspend reads run inside runBlocking. The tests
 * cover trails with nested challenges, the per-user queue of cached check-ins and its upload
 * marking, and how empty or unparseable records read back.
 */
package com.obdaren.JeepBOH.data.persistentStore

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.obdaren.JeepBOH.BadgeOfHonorApp
import com.obdaren.JeepBOH.data.DataManager
import com.obdaren.JeepBOH.data.models.Challenge
import com.obdaren.JeepBOH.data.models.DifficultyRange
import com.obdaren.JeepBOH.data.models.Trail
import com.obdaren.JeepBOH.data.network.NetworkManager
import com.obdaren.JeepBOH.data.persistentStore.entities.CheckIn
import com.obdaren.JeepBOH.domain.models.MapDestinationType
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The app's ObjectBox store and preferences, as BadgeOfHonorApp builds them. */
@RunWith(RobolectricTestRunner::class)
class PersistentStoreManagerTest {

    /**
     * These are getters rather than stored values, so each use reads the application Robolectric
     * set up for the test now running.
     */
    private val app: BadgeOfHonorApp get() = ApplicationProvider.getApplicationContext()
    private val dataManager get() = app.dataManager as DataManager
    private val preferences get() = app.getSharedPreferences("BadgeOfHonorPreferences", Context.MODE_PRIVATE)
    private val store get() = dataManager.persistentStoreManager as PersistentStoreManager

    /** A second manager over the same store and preferences, holding nothing in memory, as the next start builds it. */
    private fun reopened() = PersistentStoreManager(store.boxStore, preferences, (dataManager.networkManager as NetworkManager).moshi)

    /** Runs the main thread until a callback read answers; it is queued after the writes made before it. */
    @Suppress("UNCHECKED_CAST")
    private fun <T> read(call: ((T) -> Unit) -> Unit): T {
        // A fresh sentinel object tells "no answer yet" apart from an answer of null, which
        // callbacks such as getTrails on an empty box do deliver.
        val none = Any()
        var result: Any? = none
        call { result = it }
        // Waiting is capped at five seconds; past that, check throws IllegalStateException with
        // the message below instead of hanging the run.
        val end = System.currentTimeMillis() + 5_000
        while (result === none) {
            check(System.currentTimeMillis() < end) { "the store did not answer" }
            // Idling runs the tasks posted to the main looper, and the short sleep gives
            // background work time to post its answer.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        // The cast is unchecked; T is whatever type the caller names for the callback.
        return result as T
    }

    @Test
    fun trailsAndACachedCheckInSurviveTheStore() {
        // Both trails carry this challenge; the second gets an equal copy, and each must read back
        // trailIds [1, 4] on its own.
        val moab = Challenge(title = "Moab Slickrock", trailIds = listOf(1, 4), trailSetId = 1)
        store.saveTrails(listOf(
            Trail(trailId = 1, title = "Hell's Revenge", latitude = 38.5872, lowDifficulty = 6, nativeLandIds = listOf(1), challenges = listOf(moab)),
            Trail(trailId = 4, title = "Poison Spider Mesa", challenges = listOf(moab.copy()))))
        // The check-in does not set uploaded, so it is expected to read back as false.
        store.saveCheckIn(CheckIn(userId = 7, trailId = 4, submitted = "2025-06-01T10:00:00", isEv = true))

        // The non-null assertion relies on a filled box; an empty one answers null.
        val trails = read<List<Trail>?> { reopened().getTrails(it) }!!
        assertEquals(listOf("Hell's Revenge", "Poison Spider Mesa"), trails.map { it.title })
        assertEquals(38.5872, trails[0].latitude, 0.0)
        assertEquals(6, trails[0].lowDifficulty)
        assertEquals(listOf(1), trails[0].nativeLandIds)
        // Each trail should hold exactly one challenge, and single() throws if the nested list
        // came back empty or doubled.
        assertEquals(listOf(listOf(1, 4), listOf(1, 4)), trails.map { trail -> trail.challenges.orEmpty().single().trailIds })
        runBlocking {
            assertEquals("Poison Spider Mesa", reopened().findTrailByTrailId(4)?.title)
            val checkIn = reopened().latestCheckInAtTrail(7, 4)!!
            assertEquals(listOf("2025-06-01T10:00:00", true, false), listOf(checkIn.submitted, checkIn.isEv, checkIn.uploaded))
        }
    }

    @Test
    fun offlineCheckInsAreReadBackInOrderUntilMarkedUploaded() {
        // The check-ins are saved and dated in the same order: trail 3 on June 1, trail 1 on June
        // 2, trail 2 on June 3. The expected order 3, 1, 2 therefore holds whether the queue
        // follows save order or date.
        listOf(3L, 1L, 2L).forEachIndexed { day, trailId ->
            store.saveCheckIn(CheckIn(userId = 7, trailId = trailId, submitted = "2025-06-0${day + 1}T10:00:00"))
        }
        // This check-in is the newest but belongs to user 8, so it must stay out of every read for
        // user 7 below.
        store.saveCheckIn(CheckIn(userId = 8, trailId = 5, submitted = "2025-06-09T10:00:00"))

        val queue = read<List<CheckIn>> { store.getAllCachedCheckIns(7, it) }
        assertEquals(listOf(3L, 1L, 2L), queue.map { it.trailId })
        // Marking the first entry, trail 3, takes it out of the cached queue, and a freshly
        // reopened manager must see that too.
        store.markCachedCheckinAsUploaded(queue.first())
        assertEquals(listOf(1L, 2L), read<List<CheckIn>> { reopened().getAllCachedCheckIns(7, it) }.map { it.trailId })

        // An uploaded check-in stays stored: it still is the latest at its trail, for the cooldown.
        runBlocking {
            assertTrue(store.getAllCachedCheckInsForTrail(7, 3).isEmpty())
            assertTrue(store.latestCheckInAtTrail(7, 3)!!.uploaded)
        }
        // Trail 2 is user 7's latest check-in, dated June 3; user 8's check-in from June 9 is
        // excluded.
        assertEquals(2L, read<CheckIn?> { store.getPreviousCheckinAnyTrail(7, it) }?.trailId)
    }

    @Test
    fun missingOrUnreadableRecordsReadAsNothing() {
        // An empty box reads as null ("nothing cached"), not as an empty list.
        assertNull(read<List<Trail>?> { store.getTrails(it) })
        // Each lookup runs against a box with nothing stored.
        assertNull(read<CheckIn?> { store.getPreviousCheckinAnyTrail(7, it) })
        runBlocking { assertNull(store.findTrailByTrailId(1)) }
        assertNull(store.getUserTrailCheckInCount(7, 1))

        // Signing out stores the user as the JSON text "null".
        store.setAuthorizedUser(null)
        // The reopened manager reads the user back from preferences, so the stored "null" text
        // must decode to null.
        assertNull(reopened().getAuthorizedUser())
        assertFalse(reopened().isAUser())

        // A map filter that no longer parses gives the default filter.
        preferences.edit().putString("PREF_MAP_FILTER_STATE", "{\"mapTypes\":[\"GONE\"]").commit()
        val filter = runBlocking { reopened().getMapFilterState() }
        // The default filter has every destination type except UNKNOWN and difficulty from 1 to
        // 10.
        assertEquals(MapDestinationType.entries.toSet() - MapDestinationType.UNKNOWN, filter.mapTypes)
        assertEquals(DifficultyRange(1, 10), filter.minMaxDifficulty)
    }
}
