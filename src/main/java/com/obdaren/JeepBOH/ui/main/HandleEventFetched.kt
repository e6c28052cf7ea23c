/*
 * On a non-null event, hides loading and opens its details. On null, logs the event ID and hides
 * loading without navigating.
 */
package com.obdaren.JeepBOH.ui.main

import com.obdaren.JeepBOH.data.models.Event
import timber.log.Timber

fun handleEventFetched(event: Event?, presenter: MainPresenter, eventId: Int) {
    if (event != null) {
        presenter.view?.showLoadingView(false)
        presenter.router?.navigateToEventDetails(event) // Navigate to the event details page
    } else {
        Timber.e("Failed to fetch event details for ID $eventId: Event is null")
        presenter.view?.showLoadingView(false)
    }
}
