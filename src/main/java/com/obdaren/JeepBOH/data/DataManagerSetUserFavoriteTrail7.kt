/*
 * Handles an error from the favorite-trail request. NO_NETWORK_CONNECTION calls the optional
 * limited callback. After that the token-refresh check always runs, and the optional onError is
 * invoked last.
 */
package com.obdaren.JeepBOH.data

internal class DataManagerSetUserFavoriteTrail7 (
        private val onLimitedCallback: (() -> Unit)?,
        private val dataManager: DataManager,
        private val onError: ((DataManagerError) -> Unit)?
) : Function1<DataManagerError, Unit> {
    override fun invoke(error: DataManagerError) {
        if (error == DataManagerError.NO_NETWORK_CONNECTION){
            onLimitedCallback?.invoke()
        }
        dataManager.refreshTokenIfNecessary(error)
        onError?.invoke(error)
    }
}
