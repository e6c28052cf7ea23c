/*
 * Lists the three outcomes a check-in can report, including one cached while offline.
 */
package com.obdaren.JeepBOH.data.network

enum class CheckInResultType {
	SUCCESS,
	ERROR,
	OFFLINE_CACHED
}
