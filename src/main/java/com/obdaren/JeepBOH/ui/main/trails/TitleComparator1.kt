/*
 * Orders trails by title in the title's natural ascending order.
 */
package com.obdaren.JeepBOH.ui.main.trails

import com.obdaren.JeepBOH.data.models.Trail

class TitleComparator1<T> : Comparator<Trail> {
    override fun compare(lhs: Trail, rhs: Trail): Int {
        return compareValues(lhs.title, rhs.title)
    }
}
