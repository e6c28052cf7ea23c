/*
 * Reports any throwable to onError as NO_NETWORK_CONNECTION, whatever the actual cause.
 */
package com.obdaren.JeepBOH.data

internal class TrailNoNetworkErrorHandler(private val onError: (error: DataManagerError) -> Unit) :
    (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        onError(DataManagerError.NO_NETWORK_CONNECTION)
    }
}
