/*
 * Runs the presenter's limited-connectivity hook first, then asks the router, if one is set, to
 * show an UNKNOWN failure view.
 */
package com.obdaren.JeepBOH.ui.main.map.TrailDetails

import com.obdaren.JeepBOH.ui.common.templates.dialog.AppFailureType

internal fun DestinationDetailsPresenter.handleLimitedConnectivity() {
    onLimitedConnectivity()
    router?.showFailureView(AppFailureType.UNKNOWN)
}
