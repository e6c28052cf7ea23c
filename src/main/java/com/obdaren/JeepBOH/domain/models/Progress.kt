/*
 * Holds earned and goal counts as a Parcelable and turns them into a completion fraction or a
 * ProgressEntity.
 */
package com.obdaren.JeepBOH.domain.models

import android.os.Parcelable
import com.obdaren.JeepBOH.data.persistentStore.entities.ProgressEntity
import kotlinx.parcelize.Parcelize

@Parcelize
data class Progress(
    val earned: Int,
    val goal: Int
):Parcelable{
    fun percentage(): Float {
        // A goal of zero or below returns 0 instead of dividing; otherwise, for example, 3 of 4
        // gives 0.75.
        return if (goal > 0) {
            earned.toFloat() / goal
        } else {
            0.0f
        }
    }


    fun toEntity() : ProgressEntity {
        return ProgressEntity(earned = earned, goal = goal)
    }
}
