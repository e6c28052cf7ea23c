/*
 * Events the directions view sends to its presenter: button clicks and whether a clipboard copy
 * worked.
 */
package com.obdaren.JeepBOH.ui.main.map.TrailDetails.directions

import com.obdaren.JeepBOH.ui.main.IMainRouter
import com.solbelia.internal.mvp.base.mvpr.IMvprPresenter

interface IDirectionsPresenter : IMvprPresenter<IDirectionsView, IMainRouter> {
    fun onDirectionsCopied(copiedSuccesfully: Boolean)
    fun onCloseClicked()
    fun onGoogleMapsClicked()
    fun onAddressClicked()
    fun onWazeClicked()
    fun onCoordinatesClicked()
}
