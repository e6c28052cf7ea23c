/*
 * Holds a rank's required badge count, milestone, id and title from the network, and copies each
 * field by name into the domain Rank.
 */
package com.obdaren.JeepBOH.data.network.models

import com.obdaren.JeepBOH.domain.models.Rank

data class RankResponse(
    val badgesRequired: Int,
    val milestone: Int,
    val rankID: Int,
    val title: String
){
    fun toDomainModel(): Rank{
        return Rank (
            badgesRequired = this.badgesRequired,
            milestone = this.milestone,
            rankID = this.rankID,
            title = this.title
        )
    }
}
