/*
 * Takes the same steps as GetUserPhotosErrorHandler. An absent network triggers the
 * limited-connectivity callback, the error goes to refreshTokenIfNecessary, and then onError
 * receives it unchanged.
 */
package com.obdaren.JeepBOH.data

class GetUserPhotosSecondErrorHandler(
    private val onLimitedCallback: (() -> Unit)?,
    private val dataManager: DataManager,
    private val onError: (DataManagerError) -> Unit
) : (DataManagerError) -> Unit {
    override fun invoke(it: DataManagerError) {
        if (it == DataManagerError.NO_NETWORK_CONNECTION) {
            onLimitedCallback?.invoke()
        }
        dataManager.refreshTokenIfNecessary(it)
        onError(it)
    }
}
