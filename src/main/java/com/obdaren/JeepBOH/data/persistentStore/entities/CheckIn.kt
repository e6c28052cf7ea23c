/*
 * Records one trail check-in with an uploaded flag that can change later; when nothing is passed,
 * trailId defaults to -1 and userId to 1.
 */
package com.obdaren.JeepBOH.data.persistentStore.entities

data class CheckIn(
        var id: Long = 0,
        val userId: Long = 1,
        val trailId: Long = -1,
        val submitted: String = "",
        var uploaded: Boolean = false,
        val isEv: Boolean = false
) {
    override fun toString(): String {
        return "CheckIn(id=$id, userId=$userId, trailId=$trailId, submitted=$submitted, uploaded=$uploaded, isEv=$isEv)"
    }
}
