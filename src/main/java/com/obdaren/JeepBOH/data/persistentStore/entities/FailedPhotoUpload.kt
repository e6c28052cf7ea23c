/*
 * ObjectBox row holding a user id, trail id, caption and photo URI; both ids default to -1.
 */
package com.obdaren.JeepBOH.data.persistentStore.entities

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

@Entity
data class FailedPhotoUpload(
    @Id var id: Long = 0,
    val userId: Long = -1L,
    val trailId: Long = -1L,
    val caption: String = "",
    val photoUri: String = ""
)
