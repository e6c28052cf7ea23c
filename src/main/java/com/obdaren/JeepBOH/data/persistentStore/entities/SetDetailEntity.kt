/*
 * ObjectBox row recording whether a trail is completed, plus a mutable awardId; toModel builds a
 * SetDetail from the completion flag, trail id and name, and drops both ids.
 */
package com.obdaren.JeepBOH.data.persistentStore.entities

import com.obdaren.JeepBOH.domain.models.SetDetail
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

@Entity
data class SetDetailEntity(
    @Id var id: Long = 0,
    val isCompleted: Boolean = false,
    val trailId: Int = 0,
    val trailName: String = "",
    var awardId: Long = 0
) {

    fun toModel() = SetDetail(
        isCompleted = isCompleted,
        trailId = trailId,
        trailName = trailName
    )
}
