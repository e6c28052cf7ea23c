/*
 * Handles one cached check-in that the server accepted. It marks the check-in as uploaded and adds
 * its trail to successfullyUploadedCheckinTrails when the user has no badge for that trail yet. It
 * then increments the shared success counter and lets uploadedCheckin tally the batch. The Ref
 * holders are the same ones that the failure handler updates.
 */
package com.obdaren.JeepBOH.data

import com.obdaren.JeepBOH.data.CachedCheckinsUploader.Companion.uploadedCheckin
import com.obdaren.JeepBOH.data.models.ErrorBodyResponse
import com.obdaren.JeepBOH.data.network.models.CheckInResponse
import com.obdaren.JeepBOH.data.persistentStore.entities.CheckIn
import kotlin.jvm.internal.Ref

internal class DataManagerSubmitAllCachedCheckinsSuccess (
            private val dataManager: DataManager,
            private val checkIn: CheckIn,
            private val successCheckins: Ref.IntRef,
            private val remainingCheckins: Ref.IntRef,
            private val failedCheckins: Ref.IntRef,
            private val failureBody: Ref.ObjectRef<ErrorBodyResponse?>,
            private val failureReason: Ref.ObjectRef<DataManagerError?>
        ) : Function1<CheckInResponse, Unit> {
            override fun invoke(p1: CheckInResponse) {
                dataManager.persistentStoreManager.markCachedCheckinAsUploaded(checkIn)
                // When userBadges holds null, nothing is added. For example, with badges for
                // trails 3 and 7, a check-in on trail 5 appends 5, while one on trail 7 appends
                // nothing.
                dataManager.userBadges.get()?.map { it.trailId }?.let {
                    if (!it.contains(checkIn.trailId.toInt())) {
                        dataManager.successfullyUploadedCheckinTrails = dataManager.successfullyUploadedCheckinTrails + listOf(checkIn.trailId)
                    }
                }
                // Both the increment and the tally happen while holding the lock on
                // successCheckins.
                synchronized(successCheckins) {
                    successCheckins.element++
                    uploadedCheckin(remainingCheckins, successCheckins, failedCheckins, failureBody, failureReason, dataManager)
                }
            }
        }
