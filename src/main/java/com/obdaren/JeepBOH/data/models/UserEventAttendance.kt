/*
 * Holds one user's attendance flag, parsed by a generated Moshi adapter and also
 * Java-serializable.
 */
package com.obdaren.JeepBOH.data.models

import com.obdaren.JeepBOH.data.persistentStore.entities.UserEventAttendanceEntity
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class UserEventAttendance(
    val userId: Int,
    val isAttending: Boolean
): Serializable {

    /**
     * Copies both fields by name into a new persistence entity.
     */
    fun toUserEventAttendanceEntity(): UserEventAttendanceEntity =
        UserEventAttendanceEntity(userId = userId, isAttending = isAttending)
}
