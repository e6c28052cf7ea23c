package com.obdaren.JeepBOH.data.persistentStore.entities

import com.obdaren.JeepBOH.domain.models.Award
import com.obdaren.JeepBOH.domain.models.Progress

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
    /**
     * Reading this before it is set throws UninitializedPropertyAccessException, so toModel only
     * works once the relation is attached.
     */
    lateinit var progressEntity: ToOne<ProgressEntity>

    fun toModel() : Award {
        // The target is null when no progress is linked, which leaves the award's progress null.
        val progress: Progress? = this.progressEntity.target?.toModel()
        return Award(
            awardImageUrl = this.awardImageUrl,
            earnedDate = this.earnedDate,
            isCompleted = this.isCompleted,
            description = this.description,
            title = this.title,
            progress = progress,
            setDetailList = this.setDetailEntityList.map {
                it.toModel()
            },
            type = type
        )
    }
}
