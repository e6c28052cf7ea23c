/*
 * Callback that assigns the received trail list, which may be null, to DataManager's trails.
 */
package com.obdaren.JeepBOH.data

import com.obdaren.JeepBOH.data.models.Trail

internal class SetTrails(
    private val dataManager: DataManager
) : (List<Trail>?) -> Unit {

    override fun invoke(trails: List<Trail>?) {
        this.dataManager.trails = trails
    }

}
