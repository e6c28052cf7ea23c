/*
 * Forwards a loaded trail to onSuccess. A null trail is dropped silently and no callback runs.
 */
package com.obdaren.JeepBOH.data

import com.obdaren.JeepBOH.data.models.Trail

internal class TrailNullableSuccessHandler(private val onSuccess: (trail: Trail) -> Unit) :
    (Trail?) -> Unit {

    override fun invoke(it: Trail?) {
        it?.let { trail -> onSuccess(trail) }

    }

}
