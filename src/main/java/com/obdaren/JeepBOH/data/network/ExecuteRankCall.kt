/*
 * Turns a suspending rank request into a Result holding the rank list or the failure.
 */
package com.obdaren.JeepBOH.data.network

import com.obdaren.JeepBOH.data.network.models.RankResponse
import retrofit2.HttpException
import retrofit2.Response

suspend fun executeRankCall(call: suspend () -> Response<List<RankResponse>>): Result<List<RankResponse>> {
    return try {
        val response = call()
        response
            .takeIf { it.isSuccessful && it.body() != null }
            ?.let { Result.success(it.body()!!) }
            ?: Result.failure(HttpException(response))

    } catch (e: Exception) {
        // Exceptions thrown inside call, not HTTP error codes, end up here.
        Result.failure(e)
    }
}
