/*
 * Drives a signed-in user from a seeded check-in badge on the profile, through the badge's details
 * and share dialog, to the system share sheet, then checks the stub backend. The intent that
 * leaves the app must carry a JPEG through a content URI. The rendered image must sit in the
 * external cache at 1080 pixels wide. The share must both reach /api/Share and earn a Shared
 * achievement, and returning a result to the activity then closes the dialog.
 */
package com.obdaren.JeepBOH.ui.main.social

import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import backend.now
import com.obdaren.JeepBOH.AppTest
import com.obdaren.JeepBOH.R
import com.obdaren.JeepBOH.data.models.ActivityTypes
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.io.File

/** A badge shared from its details goes to the share sheet as a JPEG and is told to the server. */
class ShareTest : AppTest() {

    @Test
    fun aBadgeIsRenderedToTheCacheSentThroughTheFileProviderAndThePostReachesTheServer() {
        signIn()
        click(R.id.textTrailsOffroadDismissTextButton)
        val userId = app.dataManager.getCurrentUser()!!.userId
        // Seeds a check-in on trail 2 so the profile has a badge to open.
        backend.state.award(userId, ActivityTypes.CheckedIn, now().minusDays(3), trailId = 2)
        click("Profile")
        waitFor("the profile's badge") { screenViews().any { it.id == R.id.imageProfileBadgeCellBadge } }
        click(R.id.imageProfileBadgeCellBadge)
        waitFor("the badge's details") { screenViews().any { it.id == R.id.buttonItemDetailsFragmentShare } }
        click(R.id.buttonItemDetailsFragmentShare)
        waitFor("the share dialog") { dialogFragments().any { it is ShareFragment } }
        assertTrue(shows(app.getString(R.string.share_conquered_trail, "RUBICON TRAIL")))

        click(R.id.buttonSocialShareShare)
        val send = outsideIntent("the share sheet")
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("image/jpeg", send.type)
        val uri = send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        // The authority is the package name plus ".provider", so the image goes out as a
        // FileProvider URI, not a file path.
        assertEquals("${app.packageName}.provider", uri.authority)
        val file = File(app.externalCacheDir, "trail_badge.jpg")
        assertEquals(1080, BitmapFactory.decodeFile(file.path).width)
        // The POST and the awarded points arrive asynchronously, so each is polled rather than
        // asserted at once.
        waitFor("the share to reach the server") { backend.requests.any { it.method == "POST" && it.path == "/api/Share" } }
        waitFor("the share's points") { backend.state.achievements.any { it.userId == userId && it.typeId == ActivityTypes.Shared } }

        // Back from the share sheet, the dialog closes.
        shadowOf(current).receiveResult(send, Activity.RESULT_OK, null)
        settle(500)
        assertTrue(dialogFragments().none { it is ShareFragment })
    }
}
