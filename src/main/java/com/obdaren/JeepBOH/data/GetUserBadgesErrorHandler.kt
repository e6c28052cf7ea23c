/*
 * Recovers from a failed badge request with cached data. An absent network first triggers the
 * limited-connectivity callback. Badges held in memory then go straight to onSuccess; otherwise
 * the persistent store is asked, and UserBadgesHandler delivers its answer.
 */
package com.obdaren.JeepBOH.data

import com.obdaren.JeepBOH.data.persistentStore.entities.Badge

class GetUserBadgesErrorHandler(
    private val onLimitedCallback: (() -> Unit)?,
    private val dataManager: DataManager,
    private val onSuccess: (List<Badge>, memory: Boolean) -> Unit,
    private val userId: Int,
    private val onError: (DataManagerError) -> Unit
) : (DataManagerError) -> Unit {
    override fun invoke(it: DataManagerError) {
        if (it == DataManagerError.NO_NETWORK_CONNECTION) {
            onLimitedCallback?.invoke()
        }
        val badges = dataManager.userBadges.get()
        if (badges != null) {
            onSuccess(badges, true)
        } else {
            dataManager.persistentStoreManager.getBadges(userId,
                UserBadgesHandler(dataManager, onSuccess, it, onError))
        }
        // This runs on both paths, right after the fallback lookup has been started.
        dataManager.refreshTokenIfNecessary(it)
    }
}
