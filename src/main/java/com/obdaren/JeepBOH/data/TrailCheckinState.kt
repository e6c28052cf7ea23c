/*
 * Builds one user's check-in summary for one trail by running four lookups at once and merging
 * counts with cached check-ins. Only the trail lookup must succeed. If the user-count lookup
 * fails, the user count is left unknown, and any thrown exception becomes a failed Result.
 */
package com.obdaren.JeepBOH.data

import com.obdaren.JeepBOH.data.persistentStore.entities.CheckIn
import com.obdaren.JeepBOH.data.models.TrailCheckInsState
import com.obdaren.JeepBOH.ui.common.CheckInState
import com.obdaren.JeepBOH.ui.main.map.DestinationStatusType
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

suspend fun DataManager.trailCheckinState(userId: Int, trailId: Int): Result<TrailCheckInsState> {
    val format = SimpleDateFormat("yyyy-MM-dd", Locale.US)

    return try {
        coroutineScope {
            // All four lookups start together inside coroutineScope, so if one throws, the scope
            // cancels the others before the catch below runs.
            val trailDeferred = async { getTrailResult(trailId) }
            val cachedCheckInsDeferred = async { getCachedTrailCheckins(trailId) }
            val lastUserCheckInDeferred = async { getLastUserCheckIn(userId, trailId) }
            val userCheckInsDeferred = async { getUserCheckIns(userId, trailId) }

            val trail = trailDeferred.await().getOrThrow()
            val checkIns = cachedCheckInsDeferred.await()
            val lastUserCheckIn = lastUserCheckInDeferred.await()
            val userCheckInCount = userCheckInsDeferred.await().getOrNull()

            val trailCheckInCount = checkIns.count { it.trailId == trailId.toLong() }
            val userTrailCheckInCount = checkIns.count { it.userId == userId.toLong() && it.trailId == trailId.toLong() }
            // Null when the user-count lookup failed; otherwise fetched plus cached, e.g. 3
            // fetched and 1 cached gives 4.
            val totalCount = userCheckInCount?.plus(userTrailCheckInCount)

            // Takes whichever cached check-in is last in list order, from any user, so another
            // user's check-in today also yields CHECKED_IN.
            val lastCheckIn = checkIns.lastOrNull()
            val lastCheckInToday = lastCheckIn?.checkInHappenedToday(format) ?: false
            val userLastCheckInToday = lastUserCheckIn?.checkInHappenedToday(format) ?: false

            // An unknown count (null) is treated like a non-zero one
            val checkInState = when {
                trail.statusType == DestinationStatusType.CLOSED -> CheckInState.DISABLED
                // A closed trail wins first; a totalCount of 0 gives NEVER even if a check-in
                // happened today.
                totalCount != 0 && (lastCheckInToday || userLastCheckInToday) -> CheckInState.CHECKED_IN
                totalCount != 0 -> CheckInState.READY
                else -> CheckInState.NEVER
            }

            Result.success(
                TrailCheckInsState(
                    userId = userId,
                    trailId = trailId,
                    userCheckIns = totalCount,
                    trailCheckIns = trail.checkins + trailCheckInCount,
                    checkInState = checkInState,
                    hasCachedCheckIns = userTrailCheckInCount > 0
                )
            )
        }
    } catch (e: Exception) {
        Result.failure(e)
    }
}

/**
 * A substring match: true when the submitted text contains today's date as yyyy-MM-dd in the
 * device's default time zone.
 */
private fun CheckIn.checkInHappenedToday(format: SimpleDateFormat): Boolean =
    submitted.contains(format.format(Date()))
