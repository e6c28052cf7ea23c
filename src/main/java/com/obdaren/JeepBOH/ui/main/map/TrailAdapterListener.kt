/*
 * Callbacks a trail list uses to report a row being selected or its button being pressed.
 */
package com.obdaren.JeepBOH.ui.main.map

import com.obdaren.JeepBOH.data.models.Trail

interface TrailAdapterListener {
    fun onTrailListItemSelected(trail: Trail)

    fun onTrailButtonClicked(trail: Trail)
}
