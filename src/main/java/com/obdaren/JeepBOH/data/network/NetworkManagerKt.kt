package com.obdaren.JeepBOH.data.network

import android.os.Handler
import android.os.Looper
import com.obdaren.JeepBOH.data.DataManagerError
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber
import java.io.InterruptedIOException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.atomic.AtomicBoolean

/**
 * A helper function for enqueuing network requests and handling the clean-up if Retrofit throws an Exception.
 *
 * Maps the different kinds of failure to a [DataManagerError] and reports a timeout if no answer arrives in time.
 */
fun <T> Call<T>.enqueue(onSuccess: (t: T?) -> Unit, onError: (DataManagerError) -> Unit) {

    // Shared by the timeout runnable and both callbacks. Whichever claims it first is the only one
    // to report a result.
    val callComplete = AtomicBoolean(false)

    var method = ""

    //this bit of code helps us log which method in which class the enqueue method was called from
    val stackTrace = Thread.currentThread().stackTrace
    // Every frame from a class whose name contains models.DataManager is appended, so several
    // method names may run together.
    for (stackTraceElement in stackTrace) {
        val className = stackTraceElement.className
        if (className.contains("models.DataManager")) {
            method += stackTraceElement.methodName
        }
    }
    Timber.d("apiCall, Enqueue began $method")
    val handler = Handler(Looper.getMainLooper())
    // After 15000 ms on the main thread, reports TIMEOUT unless a callback has already claimed the
    // call.
    handler.postDelayed({
        if(!atomicOperation(callComplete)) {
            onError(DataManagerError.TIMEOUT)
        }

    }, 15000)

    try {
        this.enqueue(object : Callback<T> {
            override fun onResponse(call: Call<T>, response: Response<T>) {

                // This handler is created per call, so this removes only the pending timeout
                // runnable.
                handler.removeCallbacksAndMessages(null)
                // If the timeout already fired, a late response is ignored.
                if(atomicOperation(callComplete)) return
                if (response.isSuccessful) {
                    // The body may be null here; onSuccess receives it as is.
                    onSuccess(response.body())
                    Timber.d("apiCall, onResponse Success $method $response")
                }
                else {
                    onError(DataManagerError.fromCode(response.code()))
                    Timber.d("apiCall, onResponse Error $method")
                }
            }

            override fun onFailure(call: Call<T>, throwable: Throwable) {
                /** this method is called whenever an exception occurs. **/

                //let's clean up our timeout timer if it hasn't been destroyed yet
                handler.removeCallbacksAndMessages(null)
                Timber.d("apiCall, onFailure $method throwable -${throwable.localizedMessage}")
                if(atomicOperation(callComplete)) return
                //verify our case for display to the user
                onError(
                    when (throwable) {
                        is UnknownHostException -> DataManagerError.NO_NETWORK_CONNECTION
                        is AuthCallSuspendedException -> DataManagerError.AUTHENTICATED_CALLS_NOT_ALLOWED
                        is SocketTimeoutException -> DataManagerError.TIMEOUT
                        //these count as a timeout only when their message mentions one
                        is InterruptedIOException, is SocketException -> {
                            // localizedMessage can be null, and a null message counts as no
                            // timeout.
                            if (throwable.localizedMessage.containsTimeout()) DataManagerError.TIMEOUT else DataManagerError.UNKNOWN
                        }
                        else -> DataManagerError.UNKNOWN
                    }
                )
            }
        }
        )
    } catch (e: Exception) {
        //this prevents a crash, but there is none of the typical error handling that would be done through the onFailure
        Timber.d("apiCall, Exception $method exception - ${e.localizedMessage}")
        // enqueue threw synchronously, so no callback will run. Cancelling the timer keeps a
        // second TIMEOUT error from following this one.
        handler.removeCallbacksAndMessages(null)
        e.printStackTrace()
        onError(DataManagerError.UNKNOWN)
    }
}

/**
 * The same as [Call.enqueue] with callbacks, for call sites that pass the call as an argument.
 */
@JvmName("enqueueCall")
fun <T> enqueue(call: Call<T>, onSuccess: (t: T?) -> Unit, onError: (DataManagerError) -> Unit) =
    call.enqueue(onSuccess, onError)

//this synchronization ensures that only one of the jobs in the previous function will ever be completed
@Synchronized
private fun atomicOperation(ref: AtomicBoolean) : Boolean {
    // Returns the previous value and sets it to true. The first caller gets false and proceeds,
    // and every later caller gets true. @Synchronized makes this get-then-set a single step.
    val currentState = ref.get()
    ref.set(true)
    return currentState
}

//checks, ignoring case, whether the message mentions a timeout
private fun String?.containsTimeout(): Boolean = this?.contains("timeout", ignoreCase = true) ?: false
