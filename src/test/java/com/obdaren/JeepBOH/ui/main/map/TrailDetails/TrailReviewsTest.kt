/*
 * Covers rating a trail, writing a review, and the all-reviews list with its sort and usefulness
 * votes. Each step is checked on screen and in the backend's stored state and recorded requests.
 */
package com.obdaren.JeepBOH.ui.main.map.TrailDetails

import com.obdaren.JeepBOH.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class TrailReviewsTest : TrailDetailsTestBase() {

    /**
     * Opens the rating dialog, picks a star and confirms. The stars value maps to a list index, so
     * rate(4) taps star_rating_image4 at index 3, and values outside 1 to 5 throw.
     */
    private fun rate(stars: Int) {
        click(R.id.buttonTrailDetailsRateTrailAction)
        waitFor("the rating dialog") { screenViews().any { it.id == R.id.rate_trail_done_button } }
        click(listOf(R.id.star_rating_image1, R.id.star_rating_image2, R.id.star_rating_image3, R.id.star_rating_image4, R.id.star_rating_image5)[stars - 1])
        click(R.id.rate_trail_done_button)
    }

    @Test
    fun ratingATrailCreatesThenUpdatesTheRating() {
        // The lambda re-reads on each call, so the waits poll the backend's current rating.
        val myRating = { backend.state.ratings.firstOrNull { it.trailId == 1 && it.userId == me.userId }?.rating }
        openTrail(1)
        rate(4)
        waitFor("the rating to reach the stand-in") { myRating() == 4 }
        rate(2)
        waitFor("the changed rating") { myRating() == 2 }
        // The first rating is created and the second updates it, so exactly one POST and then one
        // PUT reached the endpoint.
        assertEquals(listOf("POST", "PUT"), backend.requests.filter { it.path == "/api/TrailRating" }.map { it.method })
        // With the user's rating stored once at 2, the trail's average is expected to be 11/3,
        // about 3.67, within a 0.01 tolerance.
        assertEquals(11.0 / 3, backend.state.averageRating(1), 0.01)
    }

    @Test
    fun aReviewAppearsAmongTheTrailsReviews() {
        // The review is 274 characters long: one 34-character opening sentence, then a
        // 60-character sentence repeated four times.
        val text = "Ran it clockwise in late October. " + "The fins get steep but the grip on dry slickrock is superb. ".repeat(4)
        openTrail(1)
        click(R.id.buttonTrailDetailsSubmitReview)
        waitFor("the review screen") { screenViews().any { it.id == R.id.editTextCreateTrailReview } }
        type(R.id.editTextCreateTrailReview, text)
        click(R.id.buttonCreateTrailReviewSubmit)
        waitFor("the review to reach the stand-in") { backend.state.comments.any { it.userId == me.userId && it.isReview && it.text == text } }
        // The last Comment post must mark itself as a review in its JSON body.
        assertTrue(backend.requests.last { it.path == "/api/Comment" }.body.contains("\"isReview\":true"))
        waitFor("the success dialog") { shows("75 points") }
        click(R.id.buttonGeneralFragmentPrimary)
        click(R.id.buttonTrailDetailsReviewsViewAll)
        waitFor("the review among the trail's") { shows("Ran it clockwise in late October.") }
    }

    @Test
    fun allReviewsSortAndTakeUsefulnessVotes() {
        // A useful vote keyed by user 3 on one seeded review makes that review lead the default
        // usefulness order.
        backend.state.comments.first { it.text.startsWith("Fun all day") }.votes[3] = true
        openTrail(1)
        click(R.id.buttonTrailDetailsReviewsViewAll)
        waitFor("the reviews by usefulness") { reviewTexts().firstOrNull()?.startsWith("Fun all day") == true }

        click(R.id.textViewAllReviewsSort)
        click(app.getString(R.string.trail_reviews_sort_newest))
        // The sort is confirmed both by the Submitted sort column sent to the backend and by the
        // newest review coming first.
        waitFor("the reviews by date") { backend.requests.any { it.query?.contains("sortColumn=Submitted") == true } && reviewTexts().first().startsWith("Slickrock grip") }

        // Votes yes on the first expandable review, which must store the user's vote and post to
        // userReview.
        click(R.id.buttonTrailReviewExpandableYes)
        waitFor("the vote to reach the stand-in") { backend.state.comments.any { it.votes[me.userId] == true } }
        assertTrue(backend.requests.any { it.method == "POST" && it.path == "/api/Comment/userReview" })
    }

    private fun reviewTexts() = screenViews().filter { it.id == R.id.textTrailReviewExpandableReview }.map { (it as android.widget.TextView).text.toString() }
}
