/*
 * Orders events by modification time, oldest first, comparing epoch milliseconds after
 * DateUtil.utcToLocal converts each event's modified value.
 */
package com.obdaren.JeepBOH.ui.main.events.list

import com.obdaren.JeepBOH.data.models.Event
import com.obdaren.JeepBOH.util.DateUtil

class ModifiedTimeComparator : Comparator<Event> {
    override fun compare(e1: Event, e2: Event): Int {
        val d1 = DateUtil.utcToLocal(e1.modified).timeInMillis
        val d2 = DateUtil.utcToLocal(e2.modified).timeInMillis
        return d1.compareTo(d2)
    }
}
