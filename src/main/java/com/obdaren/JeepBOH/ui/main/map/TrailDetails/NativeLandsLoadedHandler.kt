/*
 * Passes the loaded native lands straight to the presenter's view, or does nothing when no view is
 * attached.
 */
package com.obdaren.JeepBOH.ui.main.map.TrailDetails

import com.obdaren.JeepBOH.data.models.NativeLand

class NativeLandsLoadedHandler(private val presenter: DestinationDetailsPresenter) {
    suspend operator fun invoke(nativeLands: List<NativeLand>) {
        presenter.view?.setNativeLands(nativeLands)
    }
}
