/*
 * Parcelable record of one trail's completion flag, ID and name, copied field for field into a
 * SetDetailEntity.
 */
package com.obdaren.JeepBOH.domain.models

import android.os.Parcelable
import com.obdaren.JeepBOH.data.persistentStore.entities.SetDetailEntity
import kotlinx.parcelize.Parcelize

@Parcelize
data class SetDetail(
    val isCompleted: Boolean,
    val trailId: Int,
    val trailName: String
):Parcelable{


    fun toEntity() : SetDetailEntity {
        return SetDetailEntity( isCompleted = isCompleted, trailId = trailId, trailName = trailName)
    }

}
