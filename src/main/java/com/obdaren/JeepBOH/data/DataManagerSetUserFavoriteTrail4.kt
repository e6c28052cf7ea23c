/*
 * Handles an error from the favorite-trail request. NO_NETWORK_CONNECTION fires the optional
 * limited callback. Every error then goes to the token-refresh check. onError may be null, and in
 * that case the error stops there.
 */
package com.obdaren.JeepBOH.data

internal class DataManagerSetUserFavoriteTrail4 (
            private val onLimitedCallback: (() -> Unit)?,
            private val dataManager: DataManager,
            private val onError: ((DataManagerError) -> Unit)?
        ) : Function1<DataManagerError, Unit> {
            override fun invoke(error: DataManagerError) {
                if (error == DataManagerError.NO_NETWORK_CONNECTION){
                    onLimitedCallback?.invoke()
                }
                // This runs even when both callbacks are null, so the refresh check always sees
                // the error.
                dataManager.refreshTokenIfNecessary(error)
                onError?.invoke(error)
            }
        }
