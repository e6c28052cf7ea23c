/*
 * Builds a deferred action that sets the view's map location to the trail's latitude and
 * longitude.
 */
package com.obdaren.JeepBOH.ui.main.trails.trailDetails

import com.obdaren.JeepBOH.data.models.Trail
import com.google.android.gms.maps.model.LatLng

fun TrailDetailsPresenter.mapLocationCallback(trail: Trail): () -> Unit = {
    view?.setMapLocation(LatLng(trail.latitude, trail.longitude))
}
