/*
 * Logs a failed profile request and signals limited connectivity when the network is absent.
 */
package com.obdaren.JeepBOH.data

import timber.log.Timber

class GetUserProfileErrorHandler(
    private val onLimitedConnectivity: (() -> Unit)?,
    private val dataManager: DataManager,
    private val onError: (DataManagerError) -> Unit
) : (DataManagerError) -> Unit {
    override fun invoke(it: DataManagerError) {
        Timber.e("Error getting User Profile Proposed: ${it.name}")
        if (it == DataManagerError.NO_NETWORK_CONNECTION) {
            onLimitedConnectivity?.invoke()
        }
        // The token check runs before onError, so the caller is told of the failure only after it.
        dataManager.refreshTokenIfNecessary(it)
        onError(it)
    }
}
