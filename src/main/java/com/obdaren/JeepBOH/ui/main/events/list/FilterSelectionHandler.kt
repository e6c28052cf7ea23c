/*
 * Adapts the presenter to a plain (EventFilter) -> Unit callback, forwarding each filter choice to
 * it.
 */
package com.obdaren.JeepBOH.ui.main.events.list

import com.obdaren.JeepBOH.data.models.EventFilter

class FilterSelectionHandler(private val presenter: EventListPresenter) : (EventFilter) -> Unit {
    override fun invoke(filter: EventFilter) {
        presenter.onNewFilterSelected(filter)
    }
}
