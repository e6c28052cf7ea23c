/*
 * Handles a failed proposed-profile request. It logs the error and signals limited connectivity
 * when the network is absent. It then falls back to any profile DataManager already holds.
 */
package com.obdaren.JeepBOH.data

import com.obdaren.JeepBOH.data.network.models.UserProfile

import timber.log.Timber

class GetUserProfileProposedErrorHandler(
    private val onLimitedConnectivity: (() -> Unit)?,
    private val dataManager: DataManager,
    private val onError: (DataManagerError) -> Unit,
    private val onSuccess: (userProfile: UserProfile) -> Unit
) : (DataManagerError) -> Unit {
    override fun invoke(it: DataManagerError) {
        Timber.e("Error getting User Profile Proposed: ${it.name}")
        if (it == DataManagerError.NO_NETWORK_CONNECTION) {
            onLimitedConnectivity?.invoke()
        }
        dataManager.refreshTokenIfNecessary(it)
        // When a profile is already held, the failure is hidden: onSuccess gets the stored profile
        // and onError is never called.
        dataManager.userProfile.apply {
            when (this) {
                null -> {
                    onError(it)
                }
                else -> {
                    onSuccess(this)
                }
            }
        }
    }
}
