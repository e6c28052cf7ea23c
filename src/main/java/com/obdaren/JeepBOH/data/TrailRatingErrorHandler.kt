/*
 * Reacts to a DataManagerError in three steps: it runs the optional limited callback only on
 * NO_NETWORK_CONNECTION, then calls refreshTokenIfNecessary, then calls onError.
 */
package com.obdaren.JeepBOH.data

class TrailRatingErrorHandler(
    private val onLimitedCallback: (() -> Unit)?,
    private val manager: DataManager,
    private val onError: (DataManagerError) -> Unit,
) : (DataManagerError) -> Unit {
    override fun invoke(error: DataManagerError) {
        if (error == DataManagerError.NO_NETWORK_CONNECTION) {
            onLimitedCallback?.invoke()
        }
        manager.refreshTokenIfNecessary(error)
        onError(error)
    }
}
