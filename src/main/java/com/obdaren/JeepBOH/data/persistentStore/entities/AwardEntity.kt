/*
 * Stores one award per row with ObjectBox and turns it into the domain Award through toModel,
 * which reads the linked progress through the progressEntity relation and converts each stored set
 * detail.
 */
package com.obdaren.JeepBOH.data.persistentStore.entities

import com.obdaren.JeepBOH.domain.models.Award
import com.obdaren.JeepBOH.domain.models.Progress

import io.objectbox.BoxStore
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.relation.ToOne

@Entity
data class AwardEntity(
    @Id
    var id: Long = 0,
    var userId: Long = 0,
    val awardImageUrl: String = "",
    val earnedDate: String = "",
    val description: String = "",
    val title : String = "",
    val isCompleted: Boolean = false,
    val trailSetId: Int = -1,
    val setDetailEntityList: List<SetDetailEntity> = emptyList(),
    val type: String = ""
) {
    // Store reference used by ObjectBox to resolve relations
    @Transient
    @JvmField
    var __boxStore: BoxStore? = null

    /**
     * Set up here, as the ObjectBox bytecode transformer (not run in this build) would do.
     */
    @JvmField
    var progressEntity: ToOne<ProgressEntity> = ToOne(this, AwardEntity_.progressEntity)

    fun toModel() : Award {
        // When no ProgressEntity is linked, target is null, so the award carries a null progress
        // instead of failing.
        val progress: Progress? = this.progressEntity.target?.toModel()
        // Only display fields are copied; id, userId and trailSetId stay on the entity.
        return Award(
            awardImageUrl = this.awardImageUrl,
            earnedDate = this.earnedDate,
            isCompleted = this.isCompleted,
            description = this.description,
            title = this.title,
            progress = progress,
            setDetails = this.setDetailEntityList.map {
                // Set details keep the list's order, and an empty list gives empty setDetails.
                it.toModel()
            },
            type = type
        )
    }
}
