package com.obdaren.JeepBOH.ui.main.map.TrailDetails

/**
 * Forwards straight to the presenter's own limited-connectivity handler.
 */
fun DestinationDetailsPresenter.handleLimitedConnectivity() {
    onLimitedConnectivity()
}
