package com.obdaren.JeepBOH.ui.common

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.roundToInt

/**
 * Item decoration for a RecyclerView with a [LinearLayoutManager] that applies a start margin
 * before the first item, a middle margin after each item and an end margin after the last item.
 * Margins are given in dp and follow the layout manager's orientation.
 */
class RecyclerClearDecorator(
    private val context: Context,
    private val startMargin: Int = DEFAULT_START_DECORATOR_MARGIN,
    private val middleMargin: Int = DEFAULT_MIDDLE_DECORATOR_MARGIN,
    private val endMargin: Int = DEFAULT_END_DECORATOR_MARGIN
) :
    RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // One dp in pixels, rounded before scaling: density 2.625 gives 3, so 16dp becomes 48px;
        // density 1.5 gives 2, so 16dp becomes 32px.
        val margin: Int =
            context.resources.displayMetrics.density.roundToInt()
        // Works only with a LinearLayoutManager; any other layout manager makes this cast throw
        // ClassCastException.
        val layoutManager = parent.layoutManager as LinearLayoutManager
        val orientation = layoutManager.orientation

        when (orientation) {
            LinearLayoutManager.HORIZONTAL ->
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.left = margin * startMargin
                    outRect.right = margin * middleMargin
                } else if (parent.adapter != null &&
                    parent.getChildAdapterPosition(view) + 1 == parent.adapter!!.itemCount
                ) {
                    outRect.right = margin * endMargin
                } else {
                    outRect.right = margin * middleMargin
                }
            LinearLayoutManager.VERTICAL ->
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.top = margin * startMargin
                    outRect.bottom = margin * middleMargin
                } else if (parent.adapter != null &&
                    parent.getChildAdapterPosition(view) + 1 == parent.adapter!!.itemCount
                ) {
                    outRect.bottom = margin * endMargin
                } else {
                    outRect.bottom = margin * middleMargin
                }
        }
    }

    /**
     * The defaults give 16dp between items and no margin at either end.
     */
    companion object {
        private const val DEFAULT_START_DECORATOR_MARGIN = 0
        private const val DEFAULT_MIDDLE_DECORATOR_MARGIN = 16
        private const val DEFAULT_END_DECORATOR_MARGIN = 0
    }
}
