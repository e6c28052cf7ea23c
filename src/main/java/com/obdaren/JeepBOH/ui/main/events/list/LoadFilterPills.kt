/*
 * Fetches the filters, passing the count of stock filters, and refreshes the filter pills. If the
 * fetch fails, the pills get an empty list.
 */
package com.obdaren.JeepBOH.ui.main.events.list

suspend fun EventListPresenter.loadFilterPills() {
    val useInventoryFilter = getEventFiltersResult(stockFilters.size)
    if (useInventoryFilter.isSuccess) {
        updateFilterPills(useInventoryFilter.getOrNull() ?: emptyList(), isGoingToCanceled())
    } else {
        updateFilterPills(emptyList(), isGoingToCanceled())
    }
}
