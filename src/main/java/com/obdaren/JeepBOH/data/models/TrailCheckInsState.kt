/*
 * Holds check-in counts for one user and trail; the user's count and checkInState may be null.
 */
package com.obdaren.JeepBOH.data.models

import com.obdaren.JeepBOH.ui.common.CheckInState

data class TrailCheckInsState(
    val userId: Int,
    val trailId: Int,
    val userCheckIns: Int?,
    val trailCheckIns: Int,
    val checkInState: CheckInState? = null,
    val hasCachedCheckIns: Boolean
)
