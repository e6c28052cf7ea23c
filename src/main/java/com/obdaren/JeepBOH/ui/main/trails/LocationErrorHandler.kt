package com.obdaren.JeepBOH.ui.main.trails

class LocationErrorHandler {
    /**
     * Failures leave the presenter's location and map position unchanged.
     */
    fun handle(e: Throwable) {
        // Errors are ignored.
    }
}
