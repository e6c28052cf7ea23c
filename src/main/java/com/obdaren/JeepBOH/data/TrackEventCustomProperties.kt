/*
 * Adds the trail's id under the key TrailId to an analytics event's JSON properties, passing null
 * when there is no trail.
 */
package com.obdaren.JeepBOH.data

import com.obdaren.JeepBOH.data.models.Trail
import com.obdaren.JeepBOH.data.network.analytics.JsonObjectBuilder

class TrackEventCustomProperties(private val trail: Trail?) : (JsonObjectBuilder) -> Unit {
    override fun invoke(builder: JsonObjectBuilder) {
        builder.apply {
            add("TrailId", trail?.trailId)
        }
    }
}
