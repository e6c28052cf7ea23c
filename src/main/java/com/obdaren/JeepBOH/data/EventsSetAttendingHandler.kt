/*
 * Records the current user's attendance on each received event through DataManager, then passes
 * the same list on.
 */
package com.obdaren.JeepBOH.data

import com.obdaren.JeepBOH.data.models.AuthorizedUser
import com.obdaren.JeepBOH.data.models.Event

internal class EventsSetAttendingHandler(
    private val onSuccess: (eventData: List<Event>) -> Unit,
    private val dataManager: DataManager,
    private val user: AuthorizedUser
) :
    (List<Event>) -> Unit {

    override fun invoke(eventData: List<Event>) {

        // Runs for every event before onSuccess is called. An empty list goes straight to
        // onSuccess.
        eventData.forEach {
            dataManager.setCurrentUserAttending(it, user.userId)
        }

        onSuccess(eventData)
    }
}
