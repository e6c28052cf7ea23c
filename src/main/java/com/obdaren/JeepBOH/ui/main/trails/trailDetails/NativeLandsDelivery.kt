/*
 * Hands a fetched native lands list to the presenter's view, and does nothing when no view is
 * attached.
 */
package com.obdaren.JeepBOH.ui.main.trails.trailDetails

import com.obdaren.JeepBOH.data.models.NativeLand

internal class NativeLandsDelivery(private val presenter: TrailDetailsPresenter) {
    fun deliver(nativeLands: List<NativeLand>) {
        presenter.view?.setNativeLands(nativeLands)
    }
}
