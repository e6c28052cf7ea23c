/*
 * Runs onLimitedConnectivity, then asks the router to show an UNKNOWN failure view.
 */
package com.obdaren.JeepBOH.ui.main.trails.trailDetails

import com.obdaren.JeepBOH.ui.common.templates.dialog.AppFailureType

fun TrailDetailsPresenter.showLimitedConnectivityError() {
    onLimitedConnectivity()
    router?.showFailureView(AppFailureType.UNKNOWN)
}
