/*
 * Handles a failed activity-page request. It reports lost connectivity through onLimitedCallback
 * and lets DataManager refresh the token for this error. For page 1, it serves the cached first
 * page that ActivityPageCacher stored, but only if that cache belongs to the requested user.
 */
package com.obdaren.JeepBOH.data

import com.obdaren.JeepBOH.data.models.ActivityData
import com.obdaren.JeepBOH.data.models.PagedData
import com.obdaren.JeepBOH.data.models.PagedData.Companion.asPagedData

class ActivityErrorHandler(
    private val onLimitedCallback: (() -> Unit)?,
    private val mgr: DataManager,
    private val page: Int,
    private val onError: (DataManagerError?) -> Unit,
    private val userId: Int,
    private val onSuccess: (PagedData<ActivityData>) -> Unit,
) : (DataManagerError) -> Unit {
    override fun invoke(e: DataManagerError) {
        if (e == DataManagerError.NO_NETWORK_CONNECTION) {
            onLimitedCallback?.invoke()
        }

        mgr.refreshTokenIfNecessary(e)

        if (page == 1) {
            mgr.persistentStoreManager
                .getPageOneUserActivities()?.let { cachablePagedActivities ->
                    if (cachablePagedActivities.pagedData.firstOrNull()?.userId == userId)
                        onSuccess(cachablePagedActivities.asPagedData())
                    else
                        onError(e)
                } ?: onError(e)
        } else {
            onError(e)
        }
    }
}
