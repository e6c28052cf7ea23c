/*
 * Handles an error from the check-in like request. A missing network connection first triggers the
 * optional limited-connectivity callback. Every error then goes to the token-refresh check and
 * finally to onError.
 */
package com.obdaren.JeepBOH.data

internal class DataManagerSetCheckinLike1 (
            private val onLimitedConnectivity: (() -> Unit)?,
            private val dataManager: DataManager,
            private val onError: (DataManagerError) -> Unit
        ) : Function1<DataManagerError, Unit> {
            override fun invoke(error: DataManagerError) {
                if (error == DataManagerError.NO_NETWORK_CONNECTION) {
                    onLimitedConnectivity?.invoke()
                }
                // This runs before onError, so the refresh check has seen the error by the time
                // the caller does.
                dataManager.refreshTokenIfNecessary(error)
                onError(error)
            }
        }
