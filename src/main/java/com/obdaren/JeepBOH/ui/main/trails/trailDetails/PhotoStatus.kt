/*
 * Pairs an ApiPhoto with a nullable Int status description; ITrailDetailsView.setPhotoData takes a
 * list of these.
 */
package com.obdaren.JeepBOH.ui.main.trails.trailDetails

import com.obdaren.JeepBOH.data.network.models.ApiPhoto

data class PhotoStatus(
	val photo: ApiPhoto,
	val statusDescription: Int?
)
