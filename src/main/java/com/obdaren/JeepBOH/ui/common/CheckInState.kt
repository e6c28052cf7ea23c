/*
 * Lists the four states a check-in can be in.
 */
package com.obdaren.JeepBOH.ui.common

enum class CheckInState {
    NEVER,
    READY,
    CHECKED_IN,
    DISABLED
}
