package com.obdaren.JeepBOH.ui.main

/**
 * Evaluates the error within the search for trail.
 */
fun MainPresenter.findTrailError(e: Throwable) {
    // Errors go through the presenter's shared evaluateError handling.
    evaluateError(e)
}
