/*
 * Carries one trail set's progress, display text and trail list as received from the network, and
 * converts it into the domain TrailSet. Only the two optional fields get defaults; every other
 * value passes through unchanged.
 */
package com.obdaren.JeepBOH.data.network.models

import com.obdaren.JeepBOH.domain.models.TrailSet

data class TrailSetResponse(
	val awardImageUrl: String? = null,
	val completedTrails: Int,
	val completionThreshold: Int? = null,
	val imageUrl: String,
	val isComplete: Boolean,
	val isEnabled: Boolean,
	val location: String,
	val message: String,
	val success: Boolean,
	val title: String,
	val description: String,
	val totalTrails: Int,
	val trailSetId: Int,
	val trails: List<TrailSetItem>,
	val userId: Int,
) {
	fun toDomainModel(): TrailSet {
		return TrailSet(
			awardImageUrl = awardImageUrl ?: "",
			completedTrails = completedTrails,
			completionThreshold = completionThreshold ?: 0,
			imageUrl = imageUrl,
			isComplete = isComplete,
			isEnabled = isEnabled,
			location = location,
			message = message,
			success = success,
			title = title,
			description = description,
			totalTrails = totalTrails,
			trailSetId = trailSetId,
			trails = trails.map { it.toDomainModel() },
			userId = userId,
		)
	}
}
