/*
 * Orders trails by title, ascending, using the title's natural ordering.
 */
package com.obdaren.JeepBOH.ui.main.trails

import com.obdaren.JeepBOH.data.models.Trail

class TitleComparator2<T> : Comparator<Trail> {
    override fun compare(lhs: Trail, rhs: Trail): Int {
        return compareValues(lhs.title, rhs.title)
    }
}
