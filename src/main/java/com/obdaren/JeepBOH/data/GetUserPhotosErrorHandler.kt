/*
 * Passes a failed photo request on to onError unchanged. Before that, an absent network triggers
 * the limited-connectivity callback and the error goes to refreshTokenIfNecessary.
 */
package com.obdaren.JeepBOH.data

class GetUserPhotosErrorHandler(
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
