/*
 * Lists the event list sort options, each pairing a numeric id with a title string and an icon,
 * and maps stored ids back to options.
 */
package com.obdaren.JeepBOH.ui.main.events.list

import com.obdaren.JeepBOH.R

enum class EventSort(val id: Int, val stringRes: Int, val drawableRes: Int) {

    RECENTLY_ADDED(1, R.string.event_sort_title_recently, R.drawable.events_24),
    NEAREST_TO_ME(2, R.string.event_sort_title_nearest, R.drawable.map_pin_24),
    HAPPENING_SOON(3, R.string.event_sort_title_soon, R.drawable.happening_soon_24),
    LEXICOGRAPHIC(4, R.string.event_sort_title_alphabetical, R.drawable.alphabetical_24);

    companion object {
        private val map = entries.associateBy(EventSort::id)
        /**
         * An unknown id, such as 0 or 5, gives RECENTLY_ADDED rather than null.
         */
        fun get(id: Int) = map[id] ?: RECENTLY_ADDED
    }
}
