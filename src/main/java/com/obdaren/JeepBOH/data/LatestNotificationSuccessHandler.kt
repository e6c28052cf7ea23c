/*
 * Keeps the stored latest in-app notification in step with the first entry of a fetched list, then
 * reports the stored result. Only the first notification is looked at. An empty list reports null
 * and leaves the store untouched.
 */
package com.obdaren.JeepBOH.data

import com.obdaren.JeepBOH.data.models.InAppNotification
import com.obdaren.JeepBOH.data.network.models.ApiNotification

internal class LatestNotificationSuccessHandler(
    private val onSuccess: (dataGroup: InAppNotification?) -> Unit,
    private val dataManager: DataManager
) : (List<ApiNotification>) -> Unit {
    override fun invoke(notifications: List<ApiNotification>) {

        val firstNotification = notifications.firstOrNull()

        firstNotification?.let { first ->


            val latestNotification = dataManager.persistentStoreManager.getLatestNotification()
            // With the same id as the stored notification, only its start and end dates are
            // updated, so its other stored fields are kept.
            if (latestNotification != null && latestNotification.id == first.id) {

                dataManager.persistentStoreManager.setLatestNotification(
                    dataManager.persistentStoreManager.getLatestNotification()?.apply {
                        startDate = first.startDate
                        endDate = first.endDate
                    })

                return onSuccess(dataManager.persistentStoreManager.getLatestNotification())
            }

            // A new id replaces the stored notification, and its last two fields start as null and
            // false.
            val dataGroup =
                InAppNotification(
                    first.id,
                    first.description, first.title, first.message, first.startDate,
                    first.endDate, null, false
                )

            dataManager.persistentStoreManager.setLatestNotification(dataGroup)

            onSuccess(dataGroup)

        } ?: onSuccess(null)
    }
}
