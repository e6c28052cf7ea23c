/*
 * Adds a fixed gap below every review row, the last one included.
 */
package com.obdaren.JeepBOH.ui.main.map.TrailDetails.trail_reviews.allTrailReviews

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.roundToInt

/**
 * Spacing for the vertical list of all reviews: a gap below every review.
 */
class AllTrailReviewItemDecoration(context: Context) : RecyclerView.ItemDecoration() {
    /**
     * The dp value is converted to pixels once. For example, a density of 2.75 times 8 gives 22
     * px.
     */
    private val space = (context.resources.displayMetrics.density * SPACE_DP).roundToInt()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.bottom = space
    }

    companion object {
        private const val SPACE_DP = 8
    }
}
