/*
 * Tells the attached view about limited connectivity; does nothing when view is null.
 */
package com.obdaren.JeepBOH.ui.main.trails

fun TrailsPresenter.showLimitedConnectivity() {
    view?.limitedConnectivity()
}
