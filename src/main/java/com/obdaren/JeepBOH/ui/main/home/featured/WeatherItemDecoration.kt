package com.obdaren.JeepBOH.ui.main.home.featured

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Puts [px] pixels between the items of the horizontal forecast list; the last item gets none.
 */
class WeatherItemDecoration(private val px: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val lastPosition = (parent.adapter?.itemCount ?: 0) - 1
        outRect.right = if (position < lastPosition) px else 0
    }
}
