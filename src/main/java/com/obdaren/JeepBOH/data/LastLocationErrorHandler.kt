/*
 * Maps any exception to DataManagerError.UNKNOWN and discards the exception itself.
 */
package com.obdaren.JeepBOH.data

internal class LastLocationErrorHandler(private val onError: (error: DataManagerError) -> Unit) :
    (Exception) -> Unit {
    override fun invoke(exception: Exception) {
        onError(DataManagerError.UNKNOWN)
    }
}
