/*
 * Pairs a title with a points value, both strings, and copies them into a PointsTableEntity.
 */
package com.obdaren.JeepBOH.domain.models

import com.obdaren.JeepBOH.data.persistentStore.entities.PointsTableEntity

data class PointsTableRow(
    val title: String,
    val points: String
) {

    fun toEntity(): PointsTableEntity {
        return PointsTableEntity(title = this.title, points = this.points)
    }
}
