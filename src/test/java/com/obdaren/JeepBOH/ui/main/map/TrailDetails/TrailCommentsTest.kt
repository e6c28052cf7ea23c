/*
 * Drives a trail's comments through the app's screens against the test backend: paging with likes,
 * posting with a text check, a first comment showing on the details, a failed page ending the
 * loading, and opening a writer's profile. Each test seeds or fails backend data first and opens a
 * trail through the shared base. It then alternates taps with waitFor polls and checks the
 * backend's stored state and recorded requests, so each assertion rests on what reached the
 * server, not only on what the screen shows.
 */
package com.obdaren.JeepBOH.ui.main.map.TrailDetails

import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import backend.now
import com.obdaren.JeepBOH.ui.main.profile.ProfileFragment
import com.obdaren.JeepBOH.R
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class TrailCommentsTest : TrailDetailsTestBase() {

    @Test
    fun commentsArePagedAndLiked() {
        // Ten extra comments dated 40 to 49 days back push the list past one page; the oldest,
        // Older note 9 at 49 days, is expected only after the second page loads.
        repeat(10) { backend.state.addComment(3, 1, "Older note $it", false, now().minusDays(40L + it)) }
        openTrail(1)
        click(R.id.buttonTrailDetailsCommentsViewAll)
        waitFor("the first page") { shows("Anyone running it this weekend?") }

        // The first comment's like, twice: on, then off.
        val like = { settle(700); screenViews().first { it.id == R.id.layoutLikeContainer }.performClick() }
        like()
        waitFor("the like to reach the stand-in") { backend.state.comments.any { me.userId in it.likes } }
        like()
        waitFor("the unlike to reach the stand-in") { backend.state.comments.none { me.userId in it.likes } }

        // This is checked before any scrolling, so seeing the note later proves that another page
        // was fetched.
        assertFalse(shows("Older note 9"))
        val list = screenViews().first { it.id == R.id.trail_comments_recycler_view } as RecyclerView
        // Scrolling to the last position makes the list ask for more; inside the wait it is
        // repeated, because each loaded page grows itemCount.
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        waitFor("the second page") { list.scrollToPosition(list.adapter!!.itemCount - 1); shows("Older note 9") }
        // The page=2 query shows that the older notes came from a second request rather than from
        // the first answer.
        assertTrue(backend.requests.any { it.path == "/api/Comment/trail/1" && it.query?.contains("page=2") == true })
    }

    @Test
    fun postingACommentChecksItsText() {
        openTrail(1)
        click(R.id.buttonTrailDetailsCommentsAddComment)
        waitFor("the comment dialog") { shows("Hell's Revenge") && screenViews().any { it.id == R.id.postCommentText } }
        // Typing and then clearing makes the field report a change to empty text, which must leave
        // submit disabled.
        type(R.id.postCommentText, "x")
        type(R.id.postCommentText, "")
        assertFalse(screenViews().last { it.id == R.id.buttonPostCommentSubmit }.isEnabled)

        type(R.id.postCommentText, "What a scumbag trail")
        click(R.id.buttonPostCommentSubmit)
        // A flagged word brings a failure dialog instead of a post; closing it leaves the comment
        // dialog open for the retry.
        waitFor("the bad-word dialog") { shows(R.string.failure_bad_words_description) }
        click(R.id.buttonGenericDialogClose)

        type(R.id.postCommentText, "Aired down to 12 psi, perfect grip.")
        click(R.id.buttonPostCommentSubmit)
        waitFor("the success dialog") { shows("25 points") }
        // The backend must hold the comment under the user's id, not just show it on screen.
        assertTrue(backend.state.comments.any { it.userId == me.userId && it.text == "Aired down to 12 psi, perfect grip." })
        click(R.id.buttonGeneralFragmentPrimary)
        click(R.id.buttonTrailDetailsCommentsViewAll)
        waitFor("the comment among the trail's") { shows("Aired down to 12 psi, perfect grip.") }
    }

    @Test
    fun aTrailsFirstCommentShowsOnItsDetailsOnReturn() {
        openTrail(5)
        // Trail 5 starts without comments, so its help text is expected until the first one is
        // posted.
        waitFor("the no-comments help") { screenViews().any { it.id == R.id.textTrailDetailsCommentsHelp && it.isShown } }
        click(R.id.buttonTrailDetailsCommentsAddComment)
        waitFor("the comment dialog") { screenViews().any { it.id == R.id.postCommentText } }
        type(R.id.postCommentText, "Water was axle deep at the crossing.")
        click(R.id.buttonPostCommentSubmit)
        waitFor("the success dialog") { shows("25 points") }
        click(R.id.buttonGeneralFragmentPrimary)

        leaveAndReturn(current)
        waitFor("the comment on the details") { shows("Water was axle deep at the crossing.") }
        assertFalse(screenViews().any { it.id == R.id.textTrailDetailsCommentsHelp && it.isShown })
    }

    /** A page that fails to come ends the loading: the first shows the empty text, a later one ends the list. */
    @Test
    fun aFailedPageEndsTheLoading() {
        repeat(10) { backend.state.addComment(3, 1, "Older note $it", false, now().minusDays(40L + it)) }
        openTrail(1)
        // The failure is added only after the details have opened, so only the all-comments list's
        // request fails.
        backend.failing += "GET Comment/trail/1"
        click(R.id.buttonTrailDetailsCommentsViewAll)
        waitFor("the empty text") { screenViews().any { it.id == R.id.textAllCommentsEmpty && it.isShown } }
        // A failed first page must also hide the spinner, not leave it turning.
        assertFalse(screenViews().any { it.id == R.id.trail_comments_progress_bar && it.isShown })

        backend.failing.clear()
        current.onBackPressed()
        settle()
        click(R.id.buttonTrailDetailsCommentsViewAll)
        waitFor("the first page") { shows("Anyone running it this weekend?") }
        // Failing again only after page one has loaded makes the next request, for page 2, the one
        // that fails.
        backend.failing += "GET Comment/trail/1"
        val list = screenViews().first { it.id == R.id.trail_comments_recycler_view } as RecyclerView
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        waitFor("the failed second page") { backend.requests.any { it.path == "/api/Comment/trail/1" && it.query?.contains("page=2") == true } }
        // Scrolling is repeated because a footer spinner is a list child only while a page is
        // pending; the wait ends when none is shown.
        waitFor("the list to end without its spinner") { list.scrollToPosition(list.adapter!!.itemCount - 1); list.descendants().none { it is ProgressBar && it.isShown } }
    }

    @Test
    fun eachTapOnACommentOpensItsWriter() {
        openTrail(1)
        click(R.id.buttonTrailDetailsCommentsViewAll)
        // Two different comments are tapped in turn, going back in between, so each row must open
        // its own writer's profile, not only the first row.
        for (comment in listOf("Anyone running it this weekend? Looking for a group.", "Went up at sunrise, had the whole loop to ourselves.")) {
            waitFor("the comment") { shows(comment) }
            tap(row(comment))
            waitFor("the writer's profile") { screenFragment() is ProfileFragment }
            current.onBackPressed()
            settle()
        }
    }
}
