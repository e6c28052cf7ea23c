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
        // One dp in pixels; each margin is scaled first and rounded afterwards.
        val margin: Float =
            context.resources.displayMetrics.density
        // Works only with a LinearLayoutManager; any other layout manager makes this cast throw
        // ClassCastException.
        val layoutManager = parent.layoutManager as LinearLayoutManager
        val orientation = layoutManager.orientation

        when (orientation) {
            LinearLayoutManager.HORIZONTAL ->
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.left = (margin * startMargin).roundToInt()
                    outRect.right = (margin * if (parent.adapter?.itemCount == 1) endMargin else middleMargin).roundToInt()
                } else if (parent.adapter != null &&
                    parent.getChildAdapterPosition(view) + 1 == parent.adapter!!.itemCount
                ) {
                    outRect.right = (margin * endMargin).roundToInt()
                } else {
                    outRect.right = (margin * middleMargin).roundToInt()
                }
            LinearLayoutManager.VERTICAL ->
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.top = (margin * startMargin).roundToInt()
                    outRect.bottom = (margin * if (parent.adapter?.itemCount == 1) endMargin else middleMargin).roundToInt()
                } else if (parent.adapter != null &&
                    parent.getChildAdapterPosition(view) + 1 == parent.adapter!!.itemCount
                ) {
                    outRect.bottom = (margin * endMargin).roundToInt()
                } else {
                    outRect.bottom = (margin * middleMargin).roundToInt()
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
