/*
 * Lists the possible results of checking whether the app needs an update.
 */
package com.obdaren.JeepBOH.data.network

enum class AppUpdateStatus {
    MANDATORY_UPDATE_REQUIRED, OPTIONAL_UPDATE, IN_MAINTENANCE, SKIPPED_BY_USER, UP_TO_DATE
}
