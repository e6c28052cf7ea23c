package com.obdaren.JeepBOH.data

/**
 * Second no-op error sink, identical in behavior to AfterCacheErrorIgnorerOne.
 */
object AfterCacheErrorIgnorerTwo : (DataManagerError) -> Unit {
    override fun invoke(it: DataManagerError) {
        // Errors are ignored
    }

}
