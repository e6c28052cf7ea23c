/*
 * Retries a trail check-in after authorization by first incrementing the manager's shared
 * checkinAttemptCount, then calling checkinToTrail again with the captured user, trail, EV and
 * offline flags and callbacks.
 */
package com.obdaren.JeepBOH.data

import com.obdaren.JeepBOH.data.models.AuthorizedUser
import com.obdaren.JeepBOH.data.models.ErrorBodyResponse

internal class CheckinToTrailRetryHandler(
    val manager: DataManager,
    val userId: Int,
    val trailId: Int,
    val isEv: Boolean,
    val offline: Boolean,
    val onSuccess: (Boolean) -> Unit,
    val onError: (DataManagerError, ErrorBodyResponse?) -> Unit
) : (AuthorizedUser) -> Unit {
    override fun invoke(user: AuthorizedUser) {
        manager.checkinAttemptCount = manager.checkinAttemptCount + 1
        manager.checkinToTrail(
            userId, trailId, isEv, offline, onSuccess, onError
        )
    }

}
