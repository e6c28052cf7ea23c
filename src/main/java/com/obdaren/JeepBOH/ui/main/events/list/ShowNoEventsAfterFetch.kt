/*
 * Shows the no-events state after a fetch; does nothing without an attached view.
 */
package com.obdaren.JeepBOH.ui.main.events.list

fun EventListPresenter.showNoEventsAfterFetch() {
    view?.showNoEvents()
}
