/*
 * Wraps a suspending Retrofit call for points table rows in a Result, and thrown exceptions become
 * failures too.
 */
package com.obdaren.JeepBOH.data.network

import com.obdaren.JeepBOH.data.network.models.PointsTableRowResponse
import retrofit2.HttpException
import retrofit2.Response

suspend fun executePointsTableRowsCall(call: suspend () -> Response<List<PointsTableRowResponse>>): Result<List<PointsTableRowResponse>> {
    return try {
        val response = call()
        // A 2xx status with a null body still fails, as an HttpException.
        response
            .takeIf { it.isSuccessful && it.body() != null }
            ?.let { Result.success(it.body()!!) }
            ?: Result.failure(HttpException(response))

    } catch (e: Exception) {
        Result.failure(e)
    }
}
