/*
 * Orders trails by title in case-sensitive String order; compareValues puts any null title first.
 */
package com.obdaren.JeepBOH.ui.main.trails

import com.obdaren.JeepBOH.data.models.Trail

import kotlin.comparisons.compareValues

class TrailComparator : Comparator<Trail> {
    override fun compare(a: Trail, b: Trail): Int {
        return compareValues(a.title, b.title)
    }
}
