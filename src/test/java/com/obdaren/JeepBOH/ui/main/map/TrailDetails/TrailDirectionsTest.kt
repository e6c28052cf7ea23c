/*
 * Opens the directions dialog for trail 1 and checks that each choice produces the expected
 * outside intent or clipboard entry. All three carry the same latitude,longitude pair: the two map
 * choices open a link through an intent, while the coordinates choice copies the pair instead.
 */
package com.obdaren.JeepBOH.ui.main.map.TrailDetails

import android.content.ClipboardManager
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import com.obdaren.JeepBOH.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class TrailDirectionsTest : TrailDetailsTestBase() {

    @Test
    fun directionsOpenMapsAndCopyTheCoordinates() {
        // A device with an app that opens web links (Google Maps, Waze or a browser).
        val maps = ComponentName("com.example.maps", "com.example.maps.Main")
        // A registered activity with an https VIEW filter gives the links' intents something to
        // resolve to on the test device.
        shadowOf(app.packageManager).apply {
            addActivityIfNotPresent(maps)
            addIntentFilterForActivity(maps, IntentFilter(Intent.ACTION_VIEW).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("https") })
        }
        openTrail(1)
        click(R.id.buttonTrailDetailsDirectionsAction)
        waitFor("the directions dialog") { screenViews().any { it.id == R.id.buttonDirectionsGoogle } }

        click(R.id.buttonDirectionsGoogle)
        assertEquals("https://www.google.com/maps/dir/?api=1&destination=38.5872,-109.5161", outsideIntent("Google Maps").dataString)
        click(R.id.buttonDirectionsWaze)
        assertEquals("https://www.waze.com/ul?navigate=yes&zoom=8&ll=38.5872,-109.5161", outsideIntent("Waze").dataString)
        // The coordinates option copies rather than opens, so the clipboard's first item is
        // checked instead of an intent.
        click(R.id.buttonDirectionsCoordinates)
        val clipboard = app.getSystemService(ClipboardManager::class.java)
        assertEquals("38.5872,-109.5161", clipboard.primaryClip!!.getItemAt(0).text.toString())
    }
}
