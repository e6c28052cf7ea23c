/*
 * Declares what the event list presenter asks of its screen: loading, empty and error states,
 * replacing or patching the list by position, opening the sort list and managing filter pills.
 */
package com.obdaren.JeepBOH.ui.main.events.list

import com.obdaren.JeepBOH.data.models.Event
import com.obdaren.JeepBOH.data.models.EventFilter
import com.obdaren.JeepBOH.ui.common.IConnectivityView

interface IEventListView : IConnectivityView {
    fun showLoading(show: Boolean)
    fun showNoEvents()
    fun resolveStringResource(resource: Int): String
    fun showApiError()
    fun setEvents(events: List<Event>)
    fun updateEvents(events: List<Event>)
    fun updateEvent(position: Int)
    fun removeEvent(position: Int)
    fun showSortList(currentSort: EventSort)
    fun setFilterPills(filters: List<EventFilter>, listener: (EventFilter) -> Unit)
    fun removeFilterPillById(id: Int)
    fun setCurrentFilterPill(filter: EventFilter?)
}
