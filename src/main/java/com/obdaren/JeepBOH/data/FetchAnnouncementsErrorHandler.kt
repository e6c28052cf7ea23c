/*
 * Passes every DataManagerError unchanged to the wrapped onError callback.
 */
package com.obdaren.JeepBOH.data

internal class FetchAnnouncementsErrorHandler(
    val onError: (DataManagerError) -> Unit
) : (DataManagerError) -> Unit {
    override fun invoke(error: DataManagerError) {
        onError.invoke(error)
    }

}
