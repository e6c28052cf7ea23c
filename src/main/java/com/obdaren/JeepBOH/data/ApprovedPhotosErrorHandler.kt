/*
 * Error callback for a request. When the network is missing it first fires the optional limited
 * callback. It then lets DataManager refresh the token and passes the error on unchanged.
 */
package com.obdaren.JeepBOH.data

internal class ApprovedPhotosErrorHandler(private val onLimitedCallback: (() -> Unit)?,
                                          private val dataManager: DataManager,
                                          private val onError: (error: DataManagerError) -> Unit) :
    (DataManagerError) -> Unit {

    override fun invoke(error: DataManagerError) {

        if (error == DataManagerError.NO_NETWORK_CONNECTION) {
            onLimitedCallback?.invoke()
        }

        dataManager.refreshTokenIfNecessary(error)
        onError(error)
    }
}
