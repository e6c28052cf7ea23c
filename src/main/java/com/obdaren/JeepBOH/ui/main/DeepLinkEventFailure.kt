package com.obdaren.JeepBOH.ui.main

import com.obdaren.JeepBOH.data.models.Event
import timber.log.Timber

/**
 * Handles deeplink failure by navigating to the events view.
 */
fun MainPresenter.deepLinkEventFailure(eventId: Int?, result: Result<Event>) {
    view?.showLoadingView(false)
    // The log shows "null" if the result has no exception message.
    Timber.e("Failed to fetch event details for ID $eventId: ${result.exceptionOrNull()?.message}")
    router?.navigateToEventsView()
}
