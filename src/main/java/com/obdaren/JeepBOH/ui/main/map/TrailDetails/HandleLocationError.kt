package com.obdaren.JeepBOH.ui.main.map.TrailDetails

/**
 * Not a presenter extension, so it changes no presenter state.
 */
internal fun handleLocationError(e: Throwable) {
    //Location errors are ignored
}
