/*
 * ObjectBox row holding a single Int value under its own id.
 */
package com.obdaren.JeepBOH.data.persistentStore.entities

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

@Entity
data class ObjectBoxInt(
    @Id
    var id: Long = 0,
    val value: Int
)
