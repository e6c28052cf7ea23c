/*
 * Tests the report and block menu on other users' comments, photos and reviews, and the requests
 * that menu sends. clickIn finds an item by its visible text and walks up from that text to the
 * row holding the overflow button. The menu's buttons open the report screen. send types a reason,
 * submits it, waits for the POST, dismisses the confirmation and returns the posted body. The
 * content overview appears before the first report but not the second, and a guest who opens the
 * menu is sent to the login screen without any request.
 */
package com.obdaren.JeepBOH.ui.main.report

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.obdaren.JeepBOH.AppTest
import com.obdaren.JeepBOH.R
import com.obdaren.JeepBOH.ui.login.LoginActivity
import com.obdaren.JeepBOH.ui.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The report/block menu on another user's content, and the reports and block it sends. */
class ReportContentTest : AppTest() {

    /** Clicks the [id] view of the list item that shows [text] (a comment's, review's or photo's overflow). */
    private fun clickIn(text: String, id: Int) {
        waitFor(text) { screenViews().any { it is TextView && it.text.toString() == text } }
        var item: View? = screenViews().first { it is TextView && it.text.toString() == text }
        // Walks up the parents until a view contains the id, for example from a name TextView to
        // the comment row that holds the overflow button. If no parent has it, item becomes null
        // and the !! fails.
        while (item != null && item.findViewById<View>(id) == null) item = item.parent as? View
        item!!.findViewById<View>(id).performClick()
        settle()
    }

    /** Writes [reason] on the report screen and sends it; returns the body that reached the backend. */
    private fun send(reason: String, path: String): String {
        current.findViewById<EditText>(R.id.editReportMessage).setText(reason)
        click(R.id.buttonReportSend)
        // Waits on both method and full path, so other traffic does not end the wait.
        waitFor("POST $path") { backend.requests.any { it.method == "POST" && it.path == "/api/UserGeneratedContent/$path" } }
        settle()
        click(R.id.buttonGeneralFragmentPrimary) // the confirmation
        // Takes the last matching request, so an earlier report to the same path is not returned.
        return backend.requests.last { it.path == "/api/UserGeneratedContent/$path" }.body
    }

    private val overview get() = app.getString(R.string.ugc_overview_description)

    private fun openFeaturedTrail() {
        click(R.id.textFeaturedTrailName)
        waitFor("the trail's comments") { shows("Went up at sunrise, had the whole loop to ourselves.") }
    }

    @Test
    fun aCommentItsUserAndABlock() {
        signIn()
        click(R.id.textTrailsOffroadDismissTextButton)
        openFeaturedTrail()
        // The comment id is read from the backend, so the expected path follows whatever id the
        // seed data gave.
        val comment = backend.state.comments.first { it.userId == 3 && it.trailId == 1 }.commentId

        clickIn("Tasha Greene", R.id.buttonCommentItemOverflow)
        click(R.id.buttonUgcReportMenuContent)
        assertTrue(shows(overview)) // the first time only
        click(R.id.buttonGeneralFragmentPrimary)
        // Exact match: the body holds only the reason.
        assertEquals("""{"reason":"Selling parts"}""", send("Selling parts", "FlagContent/Comment/$comment"))
        waitFor("the reported comment to go") { !shows("Went up at sunrise, had the whole loop to ourselves.") }

        clickIn("Ken Yamada", R.id.buttonCommentItemOverflow)
        click(R.id.buttonUgcReportMenuReportUser)
        // The overview is not shown again for the second report.
        assertFalse(shows(overview))
        assertEquals("""{"reason":"Fake account"}""", send("Fake account", "ReportUser/4"))

        clickIn("Ken Yamada", R.id.buttonCommentItemOverflow)
        click(R.id.buttonUgcReportMenuBlockUser)
        assertEquals("""{"reason":"Rude"}""", send("Rude", "BlockUser/4"))
        // After the block, that user's comments disappear from the trail.
        waitFor("the blocked user's comment to go") { !shows("Ken Yamada") }
    }

    @Test
    fun aPhotoAndAReview() {
        signIn()
        click(R.id.textTrailsOffroadDismissTextButton)
        click("Photos")
        waitFor("the photos") { shows("Top of the pass") }
        clickIn("Top of the pass", R.id.buttonPhotoItemOverflow)
        click(R.id.buttonUgcReportMenuContent)
        click(R.id.buttonGeneralFragmentPrimary) // the overview
        val photo = backend.state.photos.first { it.caption == "Top of the pass" }.mediaId
        assertTrue(send("Not a trail", "FlagContent/Media/$photo").contains("Not a trail"))

        // The same menu on a photo opened full screen from all of a user's photos.
        tap(row("Looking down on the river").descendants().first { it.id == R.id.layoutPhotoItemCaptionLeft })
        click(R.id.buttonPhotosComponentViewAll)
        waitFor("Rosa's photos") { shows("Looking down on the river") }
        tap(row("Looking down on the river").descendants().first { it.id == R.id.imagePhotoItemPhoto })
        click(R.id.buttonFullScreenImageOverflow)
        click(R.id.buttonUgcReportMenuContent)
        val river = backend.state.photos.first { it.caption == "Looking down on the river" }.mediaId
        assertTrue(send("Blurry", "FlagContent/Media/$river").contains("Blurry"))

        click("Home")
        openFeaturedTrail()
        click(R.id.buttonTrailDetailsReviewsViewAll)
        waitFor("the reviews") { shows("Dave Kowalski") }
        clickIn("Dave Kowalski", R.id.buttonTrailReviewExpandableOverflow)
        click(R.id.buttonUgcReportMenuContent)
        val review = backend.state.comments.first { it.userId == 2 && it.isReview }.commentId
        assertTrue(send("Off topic", "FlagContent/Comment/$review").contains("Off topic"))
    }

    @Test
    fun aGuestIsAskedToLogIn() {
        // Marks the walkthrough as seen and login as skipped before launch, so the splash leads
        // into the app as a guest.
        app.dataManager.walkthroughViewed = true
        app.dataManager.setLogInSkipped(true)
        app.dataManager.addUserToUgcList()
        launch(SplashActivity::class.java)
        followStartedActivity()
        openFeaturedTrail()
        clickIn("Tasha Greene", R.id.buttonCommentItemOverflow)
        click(R.id.buttonUgcReportMenuBlockUser)
        assertTrue(shows(app.getString(R.string.failure_guest_report_block_description)))
        click(R.id.buttonGeneralFragmentPrimary)
        assertEquals(LoginActivity::class.java, followStartedActivity().javaClass)
        // The guest sent no report or block request at all.
        assertTrue(backend.requests.none { "UserGeneratedContent" in it.path })
    }
}
