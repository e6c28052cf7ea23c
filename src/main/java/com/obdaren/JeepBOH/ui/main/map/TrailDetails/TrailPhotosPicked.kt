/*
 * When photos are picked, asks the presenter to get and handle photos for the bound trail.
 */
package com.obdaren.JeepBOH.ui.main.map.TrailDetails

import android.net.Uri
import com.obdaren.JeepBOH.data.models.Trail

internal class TrailPhotosPicked(private val presenter: DestinationDetailsPresenter, private val trail: Trail) {
    operator fun invoke(it: List<Uri>) = presenter.getAndHandleTrailPhotos(trail)
}
