/*
 * Error callback that discards any DataManagerError it receives and does nothing.
 */
package com.obdaren.JeepBOH.data

object AfterCacheNativeLandErrorIgnorer : (DataManagerError) -> Unit {
    override fun invoke(it: DataManagerError) {
        // Errors are ignored
    }
}
