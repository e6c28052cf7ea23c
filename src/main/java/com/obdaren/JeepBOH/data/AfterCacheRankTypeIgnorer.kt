/*
 * Success callback that accepts a list of RankType and does nothing with it.
 */
package com.obdaren.JeepBOH.data

import com.obdaren.JeepBOH.data.persistentStore.entities.RankType

object AfterCacheRankTypeIgnorer : (List<RankType>) -> Unit {
    override fun invoke(it: List<RankType>) {
        // Result is ignored
    }

}
