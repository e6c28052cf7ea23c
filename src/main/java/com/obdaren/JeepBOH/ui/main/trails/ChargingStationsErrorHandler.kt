package com.obdaren.JeepBOH.ui.main.trails

class ChargingStationsErrorHandler {
    /**
     * Failed loads leave the presenter's station lists as they were.
     */
    fun handle(e: Throwable) {
        // Errors are ignored.
    }
}
