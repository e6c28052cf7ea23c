/*
 * Maps a notification JSON object. All fields are non-null, and startDate and endDate stay
 * unparsed strings.
 */
package com.obdaren.JeepBOH.data.network.models

import com.squareup.moshi.Json

data class ApiNotification (
	@Json(name = "id")
	val id: Long,
	@Json(name = "description")
	val description: String,
	@Json(name = "title")
	val title: String,
	@Json(name = "message")
	val message: String,
	@Json(name = "startDate")
	val startDate: String,
	@Json(name = "endDate")
	val endDate: String
)
