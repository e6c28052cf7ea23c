/*
 * Forwards a non-null trail unchanged to onSuccess, with no caching or error handling.
 */
package com.obdaren.JeepBOH.data

import com.obdaren.JeepBOH.data.models.Trail

internal class TrailSuccessHandler(private val onSuccess: (trail: Trail) -> Unit) :
    (Trail) -> Unit {

    override fun invoke(it: Trail) {
        onSuccess(it)
    }

}
