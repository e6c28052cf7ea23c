/*
 * Shows the no-events state on load; does nothing without an attached view.
 */
package com.obdaren.JeepBOH.ui.main.events.list

fun EventListPresenter.showNoEventsOnLoad() {
    view?.showNoEvents()
}
