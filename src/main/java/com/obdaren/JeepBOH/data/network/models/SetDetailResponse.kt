/*
 * Holds a set's completion flag, trail id and name, and copies them one-to-one into the domain
 * SetDetail.
 */
package com.obdaren.JeepBOH.data.network.models

import com.obdaren.JeepBOH.domain.models.SetDetail

data class SetDetailResponse(
    val isCompleted: Boolean,
    val trailId: Int,
    val trailName: String
) {
    fun toDomainModel(): SetDetail {
        return SetDetail(isCompleted, trailId, trailName)
    }
}
