package com.obdaren.JeepBOH.data

/**
 * Second no-op error sink, identical in behavior to AfterCacheNativeLandErrorIgnorer.
 */
object AfterCacheRankTypeErrorIgnorer : (DataManagerError) -> Unit {
    override fun invoke(it: DataManagerError) {
        // Errors are ignored
    }

}
