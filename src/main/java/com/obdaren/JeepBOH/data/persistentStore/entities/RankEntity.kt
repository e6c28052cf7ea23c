/*
 * ObjectBox row for a rank; toModel copies the badge requirement, milestone, rankID and title into
 * Rank, leaving the storage id behind.
 */
package com.obdaren.JeepBOH.data.persistentStore.entities

import com.obdaren.JeepBOH.domain.models.Rank
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

@Entity
data class RankEntity(
    @Id var idEntity: Long = 0,
    val badgesRequired: Int = 0,
    val milestone: Int = 0,
    val rankID: Int = 0,
    val title: String = "",
) {

    fun toModel() = Rank(
        badgesRequired = badgesRequired,
        milestone = milestone,
        rankID = rankID,
        title = title,
    )
}
