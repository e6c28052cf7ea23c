/*
 * Shows the generic unknown-failure view, doing nothing when no router is set.
 */
package com.obdaren.JeepBOH.ui.main

import com.obdaren.JeepBOH.ui.common.templates.dialog.AppFailureType

/**
 * Displays failure message.
 */
fun MainPresenter.findTrailFailure() {
    router?.showFailureView(AppFailureType.UNKNOWN)
}
