/*
 * Holds the three display strings for one pending check-in row.
 */
package com.obdaren.JeepBOH.ui.main.map.TrailDetails.pendingCheckin

data class PendingCheckinPackage(
    val name: String,
    val location: String,
    val date: String
)
