/*
 * Orders trails by the midpoint of their low and high difficulty, lowest first.
 */
package com.obdaren.JeepBOH.ui.main.trails

import com.obdaren.JeepBOH.data.models.Trail

class AverageDifficultyComparator<T> : Comparator<Trail> {
    override fun compare(lhs: Trail, rhs: Trail): Int {
        // Dividing by 2f keeps halves: high 4 and low 1 give 2.5.
        val lhsAverageDifficulty = (lhs.highDifficulty + lhs.lowDifficulty) / 2f
        val rhsAverageDifficulty = (rhs.highDifficulty + rhs.lowDifficulty) / 2f

        return compareValues(lhsAverageDifficulty, rhsAverageDifficulty)
    }
}
