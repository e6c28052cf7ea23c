/*
 * Carries an award as received from the network, with every field optional, and converts it into
 * the domain Award model.
 */
package com.obdaren.JeepBOH.data.network.models

import com.obdaren.JeepBOH.domain.models.Award

data class AwardResponse(
    val awardImageUrl: String? = null,
    val earnedDate: String? = null,
    val description: String? = null,
    val title: String? = null,
    val isCompleted: Boolean? = false,
    val progress: ProgressResponse? = null,
    val trailSetId: Int? = null,
    val setDetails: List<SetDetailResponse>? = null,
    val type: String? = null
) {
    /**
     * Arguments go to Award by position, with isCompleted before description, so they must follow
     * Award's constructor order; a null setDetails becomes an empty list.
     */
    fun toDomainModel(): Award {
        return Award(
            awardImageUrl,
            earnedDate,
            isCompleted,
            description,
            title,
            progress?.toDomainModel(),
            trailSetId,
            setDetails?.map { it.toDomainModel() } ?: emptyList(),
            type
        )
    }
}
