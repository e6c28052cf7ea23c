/*
 * Trail states, each constant carrying a fixed integer id.
 */
package com.obdaren.JeepBOH.ui.main.trails

enum class TrailStatusType(val id: Int) {
    INACTIVE(0),
    ACTIVE(1),
    CLOSED(2),
    RETIRED(3)
}
