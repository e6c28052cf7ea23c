package com.obdaren.JeepBOH.data

import com.obdaren.JeepBOH.data.CachedCheckInsHandler.Companion.finalizeCache
import com.obdaren.JeepBOH.data.models.ErrorBodyResponse
import kotlin.jvm.internal.Ref

class BatchUploadResult(private val totalCachedItems: Ref.IntRef, private val manager: DataManager) : (Int, Int, ErrorBodyResponse?, DataManagerError?) -> Unit {
    override fun invoke(count: Int, total: Int, errorBodyResponse: ErrorBodyResponse?, error: DataManagerError?) {
        synchronized(totalCachedItems) {
            // The batch reports once, after its first result, for all of its check-ins, so the
            // count drops by the batch's total, e.g. 10 - 3 = 7.
            totalCachedItems.element -= total
            finalizeCache(manager, totalCachedItems.element)
        }
    }
}
