package com.obdaren.JeepBOH.ui.common

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View

import androidx.recyclerview.widget.RecyclerView

/**
 * Draws a divider between the items in the list,
 * optionally also above the first and below the last item.
 */
class BoHItemDecoration(private val divider: Drawable?,
                        private val aboveFirst: Boolean,
                        private val belowLast: Boolean,
                        private val rightPadding: Int = 0) : RecyclerView.ItemDecoration(){

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        // Every item reserves divider height below it, even the last one when belowLast is false,
        // so that space stays empty.
        outRect.bottom = divider?.intrinsicHeight ?: 0

        //we want top decorator to show only when there are items
        val currentItem: Int = parent.getChildAdapterPosition(view)
        // Only adapter position 0 gets top space, whether or not aboveFirst is set.
        if (currentItem == 0) {
            outRect.top = divider?.intrinsicHeight ?: 0
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {

        repeat(parent.childCount) { index ->

            val child = parent.getChildAt(index)

            val params = child.layoutParams as RecyclerView.LayoutParams

            val top: Int = child.bottom + params.bottomMargin

            // The index counts attached children, not adapter positions. Only the last attached
            // child depends on belowLast.
            if (index < parent.childCount - 1 || belowLast ){
                // The right edge is inset by the parent's padding plus rightPadding.
                divider?.setBounds(parent.paddingLeft,
                    top, (parent.width - (parent.paddingRight + rightPadding)), (top + (divider.intrinsicHeight)))
                divider?.draw(c)
            }
            //this is how we create decorator on the top
            if (index == 0 && aboveFirst) {
                // Index 0 is the first attached child, which is not adapter item 0 once the list
                // has scrolled.
                val topForFirstChild = child.top - params.topMargin - (divider?.intrinsicHeight ?: 0)
                divider?.setBounds(parent.paddingLeft,
                    topForFirstChild, (parent.width - (parent.paddingRight + rightPadding)), (topForFirstChild + (divider.intrinsicHeight)))
                divider?.draw(c)
            }
        }
    }
}
