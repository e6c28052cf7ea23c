package com.obdaren.JeepBOH.ui.main.map.TrailDetails

import androidx.recyclerview.widget.RecyclerView
import backend.now
import com.obdaren.JeepBOH.R
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class TrailCommentsTest : TrailDetailsTestBase() {

    @Test
    fun commentsArePagedAndLiked() {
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

        assertFalse(shows("Older note 9"))
        val list = screenViews().first { it.id == R.id.trail_comments_recycler_view } as RecyclerView
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        waitFor("the second page") { list.scrollToPosition(list.adapter!!.itemCount - 1); shows("Older note 9") }
        assertTrue(backend.requests.any { it.path == "/api/Comment/trail/1" && it.query?.contains("page=2") == true })
    }

    @Test
    fun postingACommentChecksItsText() {
        openTrail(1)
        click(R.id.buttonTrailDetailsCommentsAddComment)
        waitFor("the comment dialog") { shows("Hell's Revenge") && screenViews().any { it.id == R.id.postCommentText } }
        type(R.id.postCommentText, "x")
        type(R.id.postCommentText, "")
        assertFalse(screenViews().last { it.id == R.id.buttonPostCommentSubmit }.isEnabled)

        type(R.id.postCommentText, "What a scumbag trail")
        click(R.id.buttonPostCommentSubmit)
        waitFor("the bad-word dialog") { shows(R.string.failure_bad_words_description) }
        click(R.id.buttonGenericDialogClose)

        type(R.id.postCommentText, "Aired down to 12 psi, perfect grip.")
        click(R.id.buttonPostCommentSubmit)
        waitFor("the success dialog") { shows("25 points") }
        assertTrue(backend.state.comments.any { it.userId == me.userId && it.text == "Aired down to 12 psi, perfect grip." })
        click(R.id.buttonGeneralFragmentPrimary)
        click(R.id.buttonTrailDetailsCommentsViewAll)
        waitFor("the comment among the trail's") { shows("Aired down to 12 psi, perfect grip.") }
    }

    @Test
    fun aTrailsFirstCommentShowsOnItsDetailsOnReturn() {
        openTrail(5)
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
}
