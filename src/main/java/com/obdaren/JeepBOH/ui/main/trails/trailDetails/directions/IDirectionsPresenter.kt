/*
 * Declares the events the directions dialog forwards to its presenter: one per button, plus
 * onDirectionsCopied, which reports whether a clipboard copy worked.
 */
package com.obdaren.JeepBOH.ui.main.trails.trailDetails.directions

import com.obdaren.JeepBOH.ui.main.IMainRouter
import com.solbelia.internal.mvp.base.mvpr.IMvprPresenter

/**
 * Presenter for [IDirectionsView]
 */
interface IDirectionsPresenter : IMvprPresenter<IDirectionsView, IMainRouter> {
    fun onAddressClicked()
    fun onCloseClicked()
    fun onCoordinatesClicked()
    fun onDirectionsCopied(copiedSuccesfully: Boolean)
    fun onGoogleMapsClicked()
    fun onWazeClicked()
}
