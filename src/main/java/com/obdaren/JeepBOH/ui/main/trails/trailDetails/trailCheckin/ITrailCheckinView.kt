/*
 * View contract for the check-in screen: trail text, map position, loading state, a retry error,
 * closing, and a lookup of the current app section.
 */
package com.obdaren.JeepBOH.ui.main.trails.trailDetails.trailCheckin

import com.obdaren.JeepBOH.data.models.ErrorBodyResponse
import com.solbelia.internal.mvp.base.IMvpView

interface ITrailCheckinView : IMvpView {
    fun hydrateTrailInfo(title: String?, location: String?)
    fun setTrailLocation(latitude: Double, longitude: Double)
    fun dismissView()
    fun showTryAgainError(error: ErrorBodyResponse?)
    fun showLoading(show: Boolean)
    fun getAppSection(): String?

}
