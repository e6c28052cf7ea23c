/*
 * Orders ranks by ascending milestone. Each argument is cast to RankType, so any other element
 * type throws.
 */
package com.obdaren.JeepBOH.data

import com.obdaren.JeepBOH.data.persistentStore.entities.RankType

import kotlin.comparisons.compareValues

class RankProgressComparator<T> : Comparator<Any?> {

    override fun compare(o1: Any?, o2: Any?): Int =
        compareValues(
            (o1 as RankType).milestone,
            (o2 as RankType).milestone
        )
}
