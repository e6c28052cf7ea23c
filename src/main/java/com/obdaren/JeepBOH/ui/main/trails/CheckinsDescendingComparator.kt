/*
 * Orders trails by check-in count, most first.
 */
package com.obdaren.JeepBOH.ui.main.trails

import com.obdaren.JeepBOH.data.models.Trail

class CheckinsDescendingComparator<T> : Comparator<Trail> {
    override fun compare(lhs: Trail, rhs: Trail): Int {
        // The swapped arguments reverse the order, so 10 sorts before 3.
        return compareValues(rhs.checkins, lhs.checkins)
    }
}
