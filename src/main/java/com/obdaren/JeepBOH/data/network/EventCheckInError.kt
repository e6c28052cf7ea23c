/*
 * Maps a server error code to an enum entry. A null code, an unmatched code and the literal
 * "UNKNOWN" all yield UNKNOWN.
 */
package com.obdaren.JeepBOH.data.network

enum class EventCheckInError(val errorCode: String) {
	ALREADY_CHECKED_IN("EventCheckIn.ALREADY_CHECKED_IN"),
	UNKNOWN("UNKNOWN");

	companion object {
		fun fromString(errorString: String?): EventCheckInError {
			return values().find { it.errorCode == errorString } ?: UNKNOWN
		}
	}
}
