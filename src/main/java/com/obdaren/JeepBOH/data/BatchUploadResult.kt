package com.obdaren.JeepBOH.data

import com.obdaren.JeepBOH.data.CachedCheckInsHandler.Companion.finalizeCache
import com.obdaren.JeepBOH.data.models.ErrorBodyResponse
import kotlin.jvm.internal.Ref

class BatchUploadResult(private val totalCachedItems: Ref.IntRef, private val manager: DataManager) : (Int, Int, ErrorBodyResponse?, DataManagerError?) -> Unit {
    override fun invoke(successCount: Int, failureCount: Int, errorBodyResponse: ErrorBodyResponse?, error: DataManagerError?) {
        synchronized(totalCachedItems) {
            // One batch result covers several items, so the count drops by successes plus
            // failures, e.g. 10 - (7 + 2) = 1.
            totalCachedItems.element -= successCount + failureCount
            finalizeCache(manager, totalCachedItems.element)
        }
    }
}
