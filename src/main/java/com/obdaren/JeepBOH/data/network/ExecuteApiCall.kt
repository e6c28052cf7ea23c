/*
 * Runs a suspending Retrofit call and folds its outcome into a Result instead of throwing.
 */
package com.obdaren.JeepBOH.data.network

import retrofit2.HttpException
import retrofit2.Response

suspend inline fun <reified T> executeApiCall(call: suspend () -> Response<T>): Result<T> {
    return try {
        val response = call()
        // An error status or a null body yields an HttpException.
        response
            .takeIf { it.isSuccessful && it.body() != null }
            ?.let { Result.success(it.body()!!) }
            ?: Result.failure(HttpException(response))

    } catch (e: Exception) {
        Result.failure(e)
    }
}
