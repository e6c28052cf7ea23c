/*
 * Whatever the error, sets an empty native lands list on the attached view, if there is one.
 */
package com.obdaren.JeepBOH.ui.main.trails.trailDetails

import kotlin.collections.emptyList

internal class NativeLandsFallback(private val presenter: TrailDetailsPresenter) {
    fun handle(error: Throwable) {
        presenter.view?.setNativeLands(emptyList())
    }
}
