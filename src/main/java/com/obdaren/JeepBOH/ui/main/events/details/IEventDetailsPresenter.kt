package com.obdaren.JeepBOH.ui.main.events.details

import com.obdaren.JeepBOH.ui.main.IMainRouter
import com.solbelia.internal.mvp.base.mvpr.IMvprPresenter

/**
 * [IEventDetailsPresenter] defines the contract
 * for a [EventDetailsPresenter]
 */
interface IEventDetailsPresenter :
    IMvprPresenter<IEventDetailsView, IMainRouter> {

    /**
     * Triggered when the Event's check-in button is pressed
     */
    fun onEventCheckIn()

    /**
     * Triggered when the Event's "I'm going" switch is changed
     *
     * @param going True if attending, false if not attending
     */
    fun onGoingSwitched(going: Boolean)

    /**
     * Triggered when the Event's calendar button is pressed
     */
    fun onCalendarClicked()

    /**
     * Triggered when the Event's directions button is pressed
     */
    fun onDirectionsClicked()

    /**
     * Triggered when the Event's web site button is pressed
     */
    fun onWebsiteClicked()
}
