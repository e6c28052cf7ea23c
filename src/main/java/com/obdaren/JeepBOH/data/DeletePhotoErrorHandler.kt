/*
 * Handles a photo-deletion error by signalling limited mode on lost network, requesting a token
 * refresh if needed, then passing the error on.
 */
package com.obdaren.JeepBOH.data

internal class DeletePhotoErrorHandler(
    val onLimitedCallback: (() -> Unit)?,
    val manager: DataManager,
    val onError: (DataManagerError) -> Unit
) : (DataManagerError) -> Unit {

    override fun invoke(error: DataManagerError) {
        if (error == DataManagerError.NO_NETWORK_CONNECTION) {
            onLimitedCallback?.invoke()
        }

        manager.refreshTokenIfNecessary(error)
        onError.invoke(error)
    }

}
