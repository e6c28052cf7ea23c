/*
 * Fetches the filters and refreshes the filter pills, as loadFilterPills does; only after a
 * successful fetch are the events filtered again.
 */
package com.obdaren.JeepBOH.ui.main.events.list

suspend fun EventListPresenter.loadFilterPillsAndApplyFilter() {
    val useInventoryFilter = getEventFiltersResult(stockFilters.size)
    if (useInventoryFilter.isSuccess) {
        updateFilterPills(useInventoryFilter.getOrNull() ?: emptyList(), isGoingToCanceled())
        // Reapplies the current filter if one is set, otherwise falls back to the no-argument
        // filtering.
        currentFilter?.let { filterEvents(it) } ?: run { filterEvents() }
    } else {
        updateFilterPills(emptyList(), isGoingToCanceled())
    }
}
