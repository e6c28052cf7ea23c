/*
 * A vertical LinearLayoutManager that says it cannot scroll either way, so a RecyclerView using it
 * does not scroll by itself.
 */
package com.obdaren.JeepBOH.ui.main.trails.trailDetails

import android.content.Context

import androidx.recyclerview.widget.LinearLayoutManager

class NoScrollLinearLayoutManager(val context: Context) :
	LinearLayoutManager(context) {
	override fun canScrollVertically(): Boolean {
		return false
	}
	override fun canScrollHorizontally(): Boolean {
		return false
	}}
