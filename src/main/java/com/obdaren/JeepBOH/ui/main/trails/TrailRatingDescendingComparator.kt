/*
 * Orders trails by rating, highest first; passing rhs before lhs reverses the natural order.
 */
package com.obdaren.JeepBOH.ui.main.trails

import com.obdaren.JeepBOH.data.models.Trail

class TrailRatingDescendingComparator<T> : Comparator<Trail> {
    override fun compare(lhs: Trail, rhs: Trail): Int {
        return compareValues(rhs.trailRating, lhs.trailRating)
    }
}
