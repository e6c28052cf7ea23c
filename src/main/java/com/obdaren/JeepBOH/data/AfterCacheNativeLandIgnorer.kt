/*
 * Success callback that accepts a native-land list, possibly null, and does nothing.
 */
package com.obdaren.JeepBOH.data

import com.obdaren.JeepBOH.data.models.NativeLand

object AfterCacheNativeLandIgnorer : (List<NativeLand>?) -> Unit {
    override fun invoke(it: List<NativeLand>?) {
        // Result is ignored
    }
}
