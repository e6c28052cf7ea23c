/*
 * Holds one trail's coordinates, title, ids and type from the network, and copies them field for
 * field, unchanged, into the domain TrailSetTrails.
 */
package com.obdaren.JeepBOH.data.network.models

import com.obdaren.JeepBOH.domain.models.TrailSetTrails

data class TrailSetTrailsResponse(
	val latitude: Double,
	val longitude: Double,
	val title: String,
	val trailId: Int,
	val type: String,
	val uniqueId: String,
) {
	fun toDomainModel(): TrailSetTrails {
		return TrailSetTrails(
			latitude = latitude,
			longitude = longitude,
			title = title,
			trailId = trailId,
			type = type,
			uniqueId = uniqueId,
		)
	}
}
