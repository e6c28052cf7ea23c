package com.obdaren.JeepBOH.data

/**
 * Swallows every error; the caller never learns the request failed.
 */
object AfterCacheErrorIgnorerOne : (DataManagerError) -> Unit {
    override fun invoke(it: DataManagerError) {
        // Errors are ignored
    }
}
