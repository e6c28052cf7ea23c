/*
 * Holds one points table row, a title and its points as text, and copies both into the domain
 * PointsTableRow.
 */
package com.obdaren.JeepBOH.data.network.models

import com.obdaren.JeepBOH.domain.models.PointsTableRow

class PointsTableRowResponse(
    val title: String,
    val points: String
){
    fun toDomainModel(): PointsTableRow{
        return PointsTableRow(
            title = this.title,
            points = this.points
        )
    }
}
