/*
 * Resolves a trail by id from three sources in order: the in-memory trails list (skipped when
 * isNetworkUpdateRequired is true), the network, then the persistent store.
 */
package com.obdaren.JeepBOH.data

import com.obdaren.JeepBOH.data.models.Trail

import retrofit2.HttpException

suspend fun DataManager.getTrailOrFallback(isNetworkUpdateRequired: Boolean, trailId: Int): Result<Trail> {
    if (!isNetworkUpdateRequired) {
        // A null trails list or no matching trailId falls through to the network request.
        trails?.firstOrNull { it.trailId == trailId }?.let { trail ->
            return Result.success(trail)
        }
    }

    val response = networkManager.getTrail(trailId)

    return if (response.isSuccess) {
        response
    } else {
        // Unauthorized or forbidden: refresh the credentials, then fall back to the stored trail
        (response.exceptionOrNull() as? HttpException)?.code()?.let {
            if (it == 401 || it == 403) {
                refreshCredentials(
                    getTrailAuthorizedUserCallback,
                    getTrailAuthErrorCallback
                )
            }
        }
        // When the store has no match, the original failed network Result is returned.
        persistentStoreManager.findTrailByTrailId(trailId)?.let {
            Result.success(it)
        } ?: response
    }
}
