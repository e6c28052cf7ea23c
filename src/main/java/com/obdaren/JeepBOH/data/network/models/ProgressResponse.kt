/*
 * Holds earned and goal counts from the network and copies them unchanged into the domain
 * Progress.
 */
package com.obdaren.JeepBOH.data.network.models

import com.obdaren.JeepBOH.domain.models.Progress

data class ProgressResponse(
    val earned: Int,
    val goal: Int
){
    fun toDomainModel(): Progress{
        return Progress(
            earned = this.earned,
            goal = this.goal
        )
    }
}
