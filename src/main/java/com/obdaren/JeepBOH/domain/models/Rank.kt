/*
 * Describes a rank by its ID, title, milestone and required badge count, and converts it into a
 * RankEntity.
 */
package com.obdaren.JeepBOH.domain.models

import com.obdaren.JeepBOH.data.persistentStore.entities.RankEntity

data class Rank(
    val badgesRequired: Int,
    val milestone: Int,
    val rankID: Int,
    val title: String
) {

    /**
     * All four fields copy across unchanged.
     */
    fun toEntity() : RankEntity {
        return RankEntity(badgesRequired = badgesRequired, milestone = milestone, rankID = rankID, title = title)
    }
}
