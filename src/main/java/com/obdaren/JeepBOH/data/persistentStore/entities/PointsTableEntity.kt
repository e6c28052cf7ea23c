/*
 * ObjectBox row for one titled points-table line; toModel copies title and points into a
 * PointsTableRow and leaves the id out.
 */
package com.obdaren.JeepBOH.data.persistentStore.entities

import com.obdaren.JeepBOH.domain.models.PointsTableRow
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

@Entity
data class PointsTableEntity(
    @Id var idEntity: Long = 0,
    val title: String,
    val points: String,
) {

    fun toModel() = PointsTableRow(
        title = title,
        points = points
    )
}
