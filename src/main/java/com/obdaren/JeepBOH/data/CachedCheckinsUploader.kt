/*
 * Uploads a list of cached check-ins, one network call per check-in, and reports the batch's
 * totals to the manager once every call has answered. invoke wraps the shared counters in Ref
 * holders and gives the same holders to each check-in's success and failure handler.
 * uploadedCheckin is the countdown: it lowers the pending count and calls performCallbacks when
 * the count hits zero.
 */
package com.obdaren.JeepBOH.data

import com.obdaren.JeepBOH.data.models.ErrorBodyResponse
import com.obdaren.JeepBOH.data.persistentStore.entities.CheckIn
import kotlin.jvm.internal.Ref

class CachedCheckinsUploader(private val manager: DataManager) : (List<CheckIn>?) -> Unit {
    companion object {
        // Counts down the pending check-ins and fires the callbacks once the last one has finished
        fun uploadedCheckin(
            totalCachedItems: Ref.IntRef,
            successfulUploads: Ref.IntRef,
            failedUploads: Ref.IntRef,
            batchErrorBodyResponse: Ref.ObjectRef<ErrorBodyResponse?>,
            errorEvent: Ref.ObjectRef<DataManagerError?>,
            manager: DataManager
        ) {
            // The decrement and the zero check happen under one lock, so with 3 pending and
            // concurrent finishes the count steps 3, 2, 1, 0 and only the last finish sees zero.
            synchronized(totalCachedItems) {
                totalCachedItems.element--
                if (totalCachedItems.element == 0) {
                    manager.performCallbacks(
                        successfulUploads.element,
                        failedUploads.element,
                        batchErrorBodyResponse.element,
                        errorEvent.element
                    )
                }
            }
        }
    }

    override fun invoke(checkIns: List<CheckIn>?) {
        val successfulUploads = Ref.IntRef()
        val failedUploads = Ref.IntRef()
        val batchErrorBodyResponse = Ref.ObjectRef<ErrorBodyResponse?>()
        val errorEvent = Ref.ObjectRef<DataManagerError?>()
        val totalCachedItems = Ref.IntRef()
        // A null list counts as empty.
        totalCachedItems.element = checkIns?.count() ?: 0
        // With nothing to upload, no handler would ever bring the count to zero, so the callbacks
        // fire here at once with zero counts and the loop below does nothing.
        if (totalCachedItems.element == 0)
            manager.performCallbacks(0, 0, null, null)
        checkIns?.forEach { checkIn ->
            manager.networkManager.loggingManager.logAttemptCachedCheckinUpload(
                checkIn.userId.toInt(),
                checkIn.trailId.toInt()
            )
            // Both handlers share the same Ref holders, so the successes, failures, error body and
            // error they record add up across the whole batch.
            manager.networkManager.postCachedCheckin(
                checkIn.trailId.toInt(),
                checkIn.userId.toInt(),
                checkIn.isEv,
                checkIn.submitted,
                DataManagerSubmitAllCachedCheckinsSuccess(
                    manager,
                    checkIn,
                    successfulUploads,
                    totalCachedItems,
                    failedUploads,
                    batchErrorBodyResponse,
                    errorEvent
                ),
                DataManagerSubmitAllCachedCheckinsFailure(
                    manager,
                    checkIn,
                    batchErrorBodyResponse,
                    errorEvent,
                    failedUploads,
                    totalCachedItems,
                    successfulUploads
                )
            )
        }
    }
}
