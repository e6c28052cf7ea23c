/*
 * Retries a cached check-in once the user is authorized by first incrementing the manager's shared
 * checkinAttemptCount, then reissuing checkinToTrailCached with the same check-in and callbacks.
 */
package com.obdaren.JeepBOH.data

import com.obdaren.JeepBOH.data.models.AuthorizedUser
import com.obdaren.JeepBOH.data.models.ErrorBodyResponse
import com.obdaren.JeepBOH.data.persistentStore.entities.CheckIn

internal class CheckinToTrailCachedRetryHandler(
    val manager: DataManager,
    val checkin: CheckIn,
    val onSuccess: (Boolean) -> Unit,
    val onError: (DataManagerError, ErrorBodyResponse?) -> Unit
) : (AuthorizedUser) -> Unit {
    override fun invoke(user: AuthorizedUser) {
        manager.checkinAttemptCount = manager.checkinAttemptCount + 1
        manager.checkinToTrailCached(checkin, onSuccess, onError, null)
    }

}
