/*
 * Converts an attendance list to an entity list in the same order; JvmName sets the class name
 * Java callers see.
 */
@file:JvmName("UserEventAttendanceKt")

package com.obdaren.JeepBOH.data.models

import com.obdaren.JeepBOH.data.persistentStore.entities.UserEventAttendanceEntity

fun List<UserEventAttendance>.toUserEventAttendanceEntityList(): List<UserEventAttendanceEntity> =
    this.map { it.toUserEventAttendanceEntity() }
