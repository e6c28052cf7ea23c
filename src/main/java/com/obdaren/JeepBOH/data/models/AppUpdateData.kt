/*
 * Pairs an update status with an optional version string, which defaults to null.
 */
package com.obdaren.JeepBOH.data.models

import com.obdaren.JeepBOH.data.network.AppUpdateStatus

class AppUpdateData(val status: AppUpdateStatus, val version: String? = null)
