/*
 * A LinearLayoutManager that returns false for scrolling on both axes, so a RecyclerView that uses
 * it lays items out in a line but never scrolls them itself.
 */
package com.obdaren.JeepBOH.ui.main.map.TrailDetails

import android.content.Context

import androidx.recyclerview.widget.LinearLayoutManager

class NoScrollLinearLayoutManager(val context: Context) : LinearLayoutManager(context){
    override fun canScrollVertically(): Boolean {
        return false
    }
    override fun canScrollHorizontally(): Boolean {
        return false
    }
}
