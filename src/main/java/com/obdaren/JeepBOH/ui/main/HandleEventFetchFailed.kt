/*
 * Hides the loading view, logs the event ID with the result's exception message, then returns to
 * the events view.
 */
package com.obdaren.JeepBOH.ui.main

import timber.log.Timber

fun handleEventFetchFailed(result: Result<*>, presenter: MainPresenter, eventId: Int) {
    presenter.view?.showLoadingView(false)
    Timber.e("Failed to fetch event details for ID $eventId: ${result.exceptionOrNull()?.message}")
    presenter.router?.navigateToEventsView() // Navigate back to the events view
}
