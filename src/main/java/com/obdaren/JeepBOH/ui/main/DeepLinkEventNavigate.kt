/*
 * Ends the deep-link loading state and opens the event's details, or logs the missing event with
 * its ID when none arrived.
 */
package com.obdaren.JeepBOH.ui.main

import com.obdaren.JeepBOH.data.models.Event
import timber.log.Timber

/**
 * Navigates to event details from the deeplink intent.
 */
fun MainPresenter.deepLinkEventNavigate(event: Event?, eventId: Int?) {
    if (event != null) {
        view?.showLoadingView(false)
        router?.navigateToEventDetails(event)
    } else {
        Timber.e("Failed to fetch event details for ID $eventId: Event is null")
        view?.showLoadingView(false)
    }
}
