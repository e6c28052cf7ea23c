/*
 * Acts as a check-in success callback that drops the Boolean result.
 */
package com.obdaren.JeepBOH.data

internal object CheckinToTrailSuccessIgnorer : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {

    }

}
