/*
 * Passes a location, null included, straight to onSuccess unchanged.
 */
package com.obdaren.JeepBOH.data

import android.location.Location

class LastLocationForwarder(
    private val onSuccess: (Location?) -> Unit,
) : (Location?) -> Unit {
    override fun invoke(loc: Location?) {
        onSuccess(loc)
    }
}
