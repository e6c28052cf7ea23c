/*
 * Handles a failed event-filter request. It fires the optional limited callback only for
 * NO_NETWORK_CONNECTION.
 */
package com.obdaren.JeepBOH.data

internal class EventFiltersErrorHandler(
    private val onLimitedCallback: (() -> Unit)?,
    private val dataManager: DataManager,
    private val onError: (error: DataManagerError) -> Unit
) :
    (DataManagerError) -> Unit {

    override fun invoke(error: DataManagerError) {

        if (error == DataManagerError.NO_NETWORK_CONNECTION) {
            onLimitedCallback?.invoke()
        }

        // Every error reaches DataManager's token check, and the order is fixed: limited callback,
        // token check, then onError.
        dataManager.refreshTokenIfNecessary(error)
        onError(error)
    }
}
