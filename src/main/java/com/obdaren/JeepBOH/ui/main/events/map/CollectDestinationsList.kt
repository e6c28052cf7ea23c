/*
 * Hands each destinations list from the fragment's flow to a DestinationsListCollector, suspending
 * while collection runs.
 */
package com.obdaren.JeepBOH.ui.main.events.map

internal suspend fun EventMapFragment.collectDestinationsList() {
    destinationsListFlow.collect(DestinationsListCollector(this))
}
