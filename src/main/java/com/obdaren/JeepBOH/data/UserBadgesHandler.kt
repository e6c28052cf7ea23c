/*
 * Writes the badge list to manager.userBadges, even when it is null, then reports success with
 * true, or else the error fixed at construction.
 */
package com.obdaren.JeepBOH.data

import com.obdaren.JeepBOH.data.persistentStore.entities.Badge

class UserBadgesHandler(
    private val manager: DataManager,
    private val onSuccess: (List<Badge>, Boolean) -> Unit,
    private val error: DataManagerError,
    private val onError: (DataManagerError) -> Unit,
) : (List<Badge>?) -> Unit {
    override fun invoke(badges: List<Badge>?) {
        manager.userBadges.set(badges)

        if (badges != null) {
            onSuccess(badges, true)
        } else {
            // NO_NETWORK_CONNECTION is swallowed, so a null list with that error triggers no
            // callback at all.
            when (error) {
                DataManagerError.NO_NETWORK_CONNECTION -> {}
                else -> onError(error)
            }
        }
    }
}
