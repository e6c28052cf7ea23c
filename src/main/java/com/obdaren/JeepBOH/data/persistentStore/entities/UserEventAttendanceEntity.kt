/*
 * Stores whether a user is attending as an ObjectBox entity that converts to the
 * UserEventAttendance data model.
 */
package com.obdaren.JeepBOH.data.persistentStore.entities

import com.obdaren.JeepBOH.data.models.UserEventAttendance
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

@Entity
class UserEventAttendanceEntity(
    @Id
    var id: Long = 0,
    val userId: Int,
    val isAttending: Boolean,
) {
    /**
     * Copies userId and isAttending, and drops the store id.
     */
    fun toUserEventAttendance(): UserEventAttendance {
        return UserEventAttendance(
            userId = userId,
            isAttending = isAttending
        )
    }
}
