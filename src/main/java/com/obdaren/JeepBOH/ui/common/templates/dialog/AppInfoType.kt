/*
 * Names the three informational dialog cases, including a user already reported or already
 * blocked.
 */
package com.obdaren.JeepBOH.ui.common.templates.dialog

enum class AppInfoType {
    UGC_OVERVIEW,
    REPORTED_USER_ALREADY,
    BLOCKED_USER_ALREADY
}
