/*
 * Tests the native lands card on trail details. On trail 2, View all opens the list of that
 * trail's lands. Tapping a land's description opens its details, whose website buttons hand a URL
 * to an outside app. The second test shows trail 2 after trail 1 on the same screen, to check that
 * a land with a single website opens it directly, without a list.
 */
package com.obdaren.JeepBOH.ui.main.map.TrailDetails

import com.obdaren.JeepBOH.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class NativeLandsTest : TrailDetailsTestBase() {

    @Test
    fun aTrailListsItsNativeLands() {
        openTrail(2)
        waitFor("the native lands card") { shows("Homelands of the Washoe people") }
        click(R.id.buttonNativeLandsComponentViewAll)
        waitFor("the list") { screenViews().any { it.id == R.id.textIndigenousListName } && shows("Washoe") }
        assertTrue(backend.requests.any { it.path == "/api/NativeLands" })
        // Trail 1's people must not appear, so the list holds only this trail's lands.
        assertTrue(!shows("Ute"))
    }

    @Test
    fun aNativeLandOpensItsTribesWebsites() {
        openTrail(1)
        waitFor("the native lands card") { shows("Homelands of the Ute people") }
        click("Homelands of the Ute people across the mountains and canyons of Colorado and Utah.")
        waitFor("the land's details") { screenViews().any { it.id == R.id.textIndigenousDetailsName } && shows("Núuchi-u") }
        click(R.id.buttonIndigenousDetailsWebsiteList)
        waitFor("the tribes' websites") { shows("Southern Ute Indian Tribe") }
        click("southernute-nsn.gov")
        assertEquals("https://www.southernute-nsn.gov", outsideIntent("the tribe's website").dataString)

        showTrail(2)
        waitFor("the native lands card") { shows("Homelands of the Washoe people") }
        click("Homelands of the Washoe people around Lake Tahoe.")
        waitFor("the land's details") { screenViews().any { it.id == R.id.textIndigenousDetailsName } && shows("Wá·šiw") }
        click(R.id.buttonIndigenousDetailsWebsite)
        assertEquals("https://washoetribe.us", outsideIntent("the tribe's website").dataString)
    }
}
