/*
 * Declares the calls the event list screen makes to its presenter for text filtering, sort choice,
 * event selection, filter reset and clearing a canceled event.
 */
package com.obdaren.JeepBOH.ui.main.events.list

import com.obdaren.JeepBOH.data.models.Event
import com.obdaren.JeepBOH.ui.main.IMainRouter
import com.solbelia.internal.mvp.base.mvpr.IMvprPresenter

interface IEventListPresenter: IMvprPresenter<IEventListView, IMainRouter> {
    fun userUpdatedTextFilter(text: String)
    fun onSortClicked()
    fun onNewSortSelected(selection: EventSort)
    fun eventSelected(event: Event)
    fun resetFilters()
    fun canceledEventCleared(event: Event)
}
