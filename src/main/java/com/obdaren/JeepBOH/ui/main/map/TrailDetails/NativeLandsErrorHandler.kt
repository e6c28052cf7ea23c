/*
 * Shows an empty native lands list on the view when loading them fails.
 */
package com.obdaren.JeepBOH.ui.main.map.TrailDetails

class NativeLandsErrorHandler(private val presenter: DestinationDetailsPresenter) {
    suspend operator fun invoke(e: Throwable) {
        presenter.view?.setNativeLands(emptyList())
    }
}
