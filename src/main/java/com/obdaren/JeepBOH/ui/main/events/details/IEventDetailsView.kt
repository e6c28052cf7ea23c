package com.obdaren.JeepBOH.ui.main.events.details

import com.obdaren.JeepBOH.data.models.Event
import com.obdaren.JeepBOH.ui.common.IConnectivityView

/**
 * [IEventDetailsView] defines the contract
 * that a [EventDetailsFragment] must fulfill.
 */
interface IEventDetailsView : IConnectivityView {

    /**
     * Should show:
     *
     * - The main event picture
     * - The event badge icon (if one exists)
     * - The event title
     * - The event location
     * - The formatted date range for the event
     */
    fun setEventDetails(event: Event, userId: Int)

    /**
     * Should show whether the user is 'going' or not
     * at the corresponding event
     *
     * @param isAttending True if attending, false if not attending
     */
    fun setAttending(isAttending: Boolean)

    /**
     * Should show whether the badge check-in button is enabled or not.
     *
     * @param enabled True if the check-in button should be shown as enabled.
     */
    fun setEventCheckInButtonEnabled(enabled: Boolean)
}
