/*
 * Handles one cached check-in whose upload failed, as part of a batch. The batch counters and its
 * first error are held in Ref objects that are shared with the matching success handler. On
 * BAD_REQUEST the check-in is deleted from the cache. Connectivity and authorization errors are
 * sent to the token-refresh check. The handler then keeps the batch's first error and body,
 * increments the failure count, and asks uploadedCheckin to tally the batch.
 */
package com.obdaren.JeepBOH.data

import com.obdaren.JeepBOH.data.CachedCheckinsUploader.Companion.uploadedCheckin
import com.obdaren.JeepBOH.data.models.ErrorBodyResponse
import com.obdaren.JeepBOH.data.persistentStore.entities.CheckIn
import kotlin.jvm.internal.Ref

internal class DataManagerSubmitAllCachedCheckinsFailure (
            private val dataManager: DataManager,
            private val checkIn: CheckIn,
            private val failureBody: Ref.ObjectRef<ErrorBodyResponse?>,
            private val failureReason: Ref.ObjectRef<DataManagerError?>,
            private val failedCheckins: Ref.IntRef,
            private val remainingCheckins: Ref.IntRef,
            private val successCheckins: Ref.IntRef
        ) : Function2<DataManagerError, ErrorBodyResponse?, Unit> {
            override fun invoke(error: DataManagerError, body: ErrorBodyResponse?) {
                when (error) {
                    // The server body is logged only when one came back. The deletion below
                    // happens either way.
                    DataManagerError.BAD_REQUEST -> {
                        body?.run {
                            dataManager.networkManager.loggingManager.logCachedCheckinDelete(
                                checkIn.userId.toString(),
                                checkIn.trailId.toString(),
                                error,
                                this
                            )
                        }
                        dataManager.persistentStoreManager.deleteCachedCheckin(checkIn)
                    }
                    // These errors leave the cached check-in in place; only the refresh check
                    // runs.
                    DataManagerError.NO_NETWORK_CONNECTION,
                    DataManagerError.UNAUTHORIZED,
                    DataManagerError.FORBIDDEN -> {
                        dataManager.refreshTokenIfNecessary(error)
                    }
                    else -> {}
                }
                // Only the first failure's body and reason are recorded; later failures leave them
                // unchanged. A null body is stored as-is, and a later failure can then fill it in.
                if (failureBody.element == null) {
                    failureBody.element = body
                }
                if (failureReason.element == null) {
                    failureReason.element = error
                }
                // The count is incremented and uploadedCheckin is called while holding the lock on
                // failedCheckins.
                synchronized(failedCheckins) {
                    failedCheckins.element++

                    uploadedCheckin(remainingCheckins, successCheckins, failedCheckins, failureBody, failureReason, dataManager)
                }
            }
        }
