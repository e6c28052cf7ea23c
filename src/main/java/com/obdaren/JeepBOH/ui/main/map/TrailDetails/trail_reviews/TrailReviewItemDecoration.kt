package com.obdaren.JeepBOH.ui.main.map.TrailDetails.trail_reviews

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.roundToInt

/**
 * Spacing for the horizontal review cards on trail details: a gap before the first card and after
 * every card.
 */
class TrailReviewItemDecoration(context: Context) : RecyclerView.ItemDecoration() {
    private val space = (context.resources.displayMetrics.density * SPACE_DP).roundToInt()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.getChildAdapterPosition(view) == 0) outRect.left = space
        outRect.right = space
    }

    companion object {
        private const val SPACE_DP = 16
    }
}
