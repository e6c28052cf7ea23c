/*
 * Fetches rank types through the given suspending call and reports them as a Result.
 */
package com.obdaren.JeepBOH.data.network

import com.obdaren.JeepBOH.data.persistentStore.entities.RankType
import retrofit2.HttpException
import retrofit2.Response

suspend fun executeRankTypesCall(call: suspend () -> Response<List<RankType>>): Result<List<RankType>> {
    return try {
        // Calling inside the try turns thrown exceptions into failures.
        val response = call()
        response
            .takeIf { it.isSuccessful && it.body() != null }
            ?.let { Result.success(it.body()!!) }
            ?: Result.failure(HttpException(response))

    } catch (e: Exception) {
        Result.failure(e)
    }
}
