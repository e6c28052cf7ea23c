/*
 * ObjectBox row holding earned and goal counts; toModel copies both into Progress and drops the
 * storage id.
 */
package com.obdaren.JeepBOH.data.persistentStore.entities

import com.obdaren.JeepBOH.domain.models.Progress
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

@Entity
data class ProgressEntity(
    @Id var id: Long = 0,
    val earned: Int = 0,
    val goal: Int = 0,
) {

    fun toModel() = Progress(
        earned = earned,
        goal = goal,
    )
}
