/*
 * Checks a trail's details screen end to end as a signed-in user: its sections loaded from the
 * backend, the favourite toggle, the website and parts links that leave the app, and the
 * all-photos list limited to that trail.
 */
package com.obdaren.JeepBOH.ui.main.map.TrailDetails

import androidx.recyclerview.widget.RecyclerView
import com.obdaren.JeepBOH.R
import com.obdaren.JeepBOH.ui.main.photos.PhotosFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class TrailDetailsTest : TrailDetailsTestBase() {

    @Test
    fun detailsShowTheTrailAndTheirLinksOpen() {
        start()
        waitFor("the featured trail") { screenViews().any { it.id == R.id.textFeaturedTrailName && it.isShown } && shows("Hell's Revenge") }
        click(R.id.textFeaturedTrailName)
        // The sections arrive from separate requests, so all of them are awaited in one condition.
        waitFor("weather, comments, leaderboard, reviews and native lands") {
            shows("48°") && shows(R.string.weather_clear__day) && shows("Went up at sunrise") && shows("475 pts") && shows("Slickrock grip is unreal") &&
                shows("Homelands of the Ute people")
        }
        assertTrue(shows("Moab, UT") && shows("Dave Kowalski"))
        val photos = screenViews().first { it.id == R.id.recyclerPhotosComponent } as RecyclerView
        // The photo strip must hold exactly one item for this trail.
        assertEquals(1, photos.adapter!!.itemCount)

        click(R.id.imageTrailDetailsFavorite)
        // Each toggle is awaited at the backend before the next click, so the second click removes
        // the favourite rather than racing the first.
        waitFor("the favourite to reach the stand-in") { 1 in me.favorites }
        click(R.id.imageTrailDetailsFavorite)
        waitFor("the favourite to be removed") { 1 !in me.favorites }

        click(R.id.buttonTrailDetailsWebsite)
        assertEquals("https://trails.example/hells-revenge", outsideIntent("the trail's website").dataString)
        click(R.id.buttonTrailDetailsInformationPerformanceParts)
        assertEquals(app.getString(R.string.performance_parts_url), outsideIntent("the parts page").dataString)

        // All of the trail's photos: only this trail's, whichever answer lands last.
        click(R.id.buttonPhotosComponentViewAll)
        waitFor("the trail's photos") { screenFragment() is PhotosFragment && shows("Slickrock at sunset") }
        // Settling lets any later answer land; a photo of another trail must still be absent after
        // that.
        settle()
        assertFalse(shows("Top of the pass"))
    }
}
