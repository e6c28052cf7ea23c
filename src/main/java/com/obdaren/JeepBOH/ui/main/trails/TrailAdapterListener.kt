/*
 * Callbacks for selecting a trail list item or tapping its button.
 */
package com.obdaren.JeepBOH.ui.main.trails

import com.obdaren.JeepBOH.data.models.Trail

interface TrailAdapterListener {
    fun onTrailListItemSelected(trail: Trail)
    fun onTrailButtonClicked(trail: Trail)
}
