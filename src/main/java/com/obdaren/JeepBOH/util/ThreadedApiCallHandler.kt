/*
 * Runs a suspend call that returns a Result and sends the outcome to callbacks on the Main
 * dispatcher. Success values go to onSuccess. Failures, whether returned inside the Result or
 * thrown, pass through evaluateError, which sends UnknownHostException and SocketTimeoutException
 * to onNetworkError and anything else to onFailure.
 */
package com.obdaren.JeepBOH.util

import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object ThreadedApiCallHandler {

    /**
     * This function will help handle & distinguish network-related errors
     */
    suspend fun <T> threadedApiCall(
        call: suspend () -> Result<T>,
        onSuccess: suspend (T) -> Unit,
        onFailure: suspend (Throwable) -> Unit,
        onNetworkError: suspend () -> Unit = {}
    ) {
        try {
            val result = call()
            if (result.isSuccess) {
                // A successful Result that holds null invokes no callback at all.
                result.getOrNull()
                    ?.let { response -> withContext(Dispatchers.Main) { onSuccess(response) } }
            } else if (result.isFailure) {
                result.exceptionOrNull()?.let { error ->
                    evaluateError(error, onFailure, onNetworkError)
                }
            }
        } catch (e: Exception) {
            // Exceptions thrown by call, or by onSuccess itself, land here and are sorted the same
            // way as returned failures.
            evaluateError(e, onFailure, onNetworkError)
        }
    }

}

private suspend fun evaluateError(
    error: Throwable,
    onFailure: suspend (Throwable) -> Unit,
    onNetworkError: suspend () -> Unit
) {
    withContext(Dispatchers.Main) {
        when (error) {
            is UnknownHostException, is SocketTimeoutException -> onNetworkError()
            else -> onFailure(error)
        }
    }
}
