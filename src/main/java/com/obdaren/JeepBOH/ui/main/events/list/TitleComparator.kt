/*
 * Orders titles alphabetically, ignoring case by uppercasing both with Locale.ROOT so the device
 * language cannot change the result.
 */
package com.obdaren.JeepBOH.ui.main.events.list

import com.obdaren.JeepBOH.data.models.Event
import java.util.Locale

class TitleComparator : Comparator<Event> {
    override fun compare(e1: Event, e2: Event): Int {
        val t1 = e1.title.uppercase(Locale.ROOT)
        val t2 = e2.title.uppercase(Locale.ROOT)
        return t1.compareTo(t2)
    }
}
