/*
 * Callbacks the presenter uses to fill the challenge screen with a distance, the trail set's
 * header values and its trail list.
 */
package com.obdaren.JeepBOH.ui.main.map.ChallengeDetails

import com.obdaren.JeepBOH.domain.models.TrailItem
import com.obdaren.JeepBOH.domain.models.TrailSet
import com.obdaren.JeepBOH.ui.common.IConnectivityView

interface IChallengeDetailsView : IConnectivityView {

    fun setDistance(distance: Int)

    fun displayTrailValues(trail: TrailSet)

    fun setTrails(challenges: List<TrailItem>)
}
