/*
 * Logs one fixed message when loading trails fails, ignoring the given error.
 */
package com.obdaren.JeepBOH.ui.main.trails

import com.obdaren.JeepBOH.data.DataManagerError

import timber.log.Timber

val trailsDataFailureLogger: (DataManagerError) -> Unit = {
    Timber.e("BOH - Failure getting trails")
}
