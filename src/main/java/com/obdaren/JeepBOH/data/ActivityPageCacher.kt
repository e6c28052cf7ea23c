/*
 * Passes each loaded activity page to onSuccess, first caching page 1 so ActivityErrorHandler can
 * serve it when a later page-1 request fails.
 */
package com.obdaren.JeepBOH.data

import com.obdaren.JeepBOH.data.models.ActivityData
import com.obdaren.JeepBOH.data.models.CachablePagedActivities.Companion.asCachablePagedActivities
import com.obdaren.JeepBOH.data.models.PagedData

class ActivityPageCacher(
    private val page: Int,
    private val mgr: DataManager,
    private val onSuccess: (PagedData<ActivityData>) -> Unit,
) : (PagedData<ActivityData>) -> Unit {
    override fun invoke(p: PagedData<ActivityData>) {
        // Only page 1 is stored; other pages go straight through.
        if (page == 1) {
            mgr.persistentStoreManager.setPageOneUserActivities(
                p.asCachablePagedActivities()
            )
        }

        onSuccess(p)
    }
}
