/*
 * On a DataManagerError, it runs the optional limited-connectivity callback for
 * NO_NETWORK_CONNECTION and passes every error to refreshTokenIfNecessary, with no further
 * reporting.
 */
package com.obdaren.JeepBOH.data

class TrailsErrorHandler(
    private val onLimitedConnectivity: (() -> Unit)?,
    private val manager: DataManager,
) : (DataManagerError) -> Unit {
    override fun invoke(error: DataManagerError) {
        if (error == DataManagerError.NO_NETWORK_CONNECTION) {
            onLimitedConnectivity?.invoke()
        }
        manager.refreshTokenIfNecessary(error)
    }
}
