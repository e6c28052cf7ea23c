/*
 * Handles a failed user-info request by reading the user's stored record instead, after signalling
 * limited connectivity when the network is absent.
 */
package com.obdaren.JeepBOH.data

import com.obdaren.JeepBOH.data.persistentStore.entities.UserInfo

class GetUserInfoErrorHandler(
    private val onLimitedCallback: (() -> Unit)?,
    private val dataManager: DataManager,
    private val userId: Int,
    private val onError: (DataManagerError) -> Unit,
    private val onSuccess: (UserInfo, memory: Boolean) -> Unit
) : (DataManagerError) -> Unit {
    override fun invoke(it: DataManagerError) {

        if (it == DataManagerError.NO_NETWORK_CONNECTION) {
            onLimitedCallback?.invoke()
        }
        // The original error travels with the callback, so onError can still receive it if nothing
        // is stored.
        dataManager.persistentStoreManager.getUserInfo(userId, GetUserInfoPersistentCallback(onError, it, onSuccess))
        dataManager.refreshTokenIfNecessary(it)
    }
}
