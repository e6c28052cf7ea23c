package com.obdaren.JeepBOH.ui.main.trails.trailDetails

import android.net.Uri
import com.obdaren.JeepBOH.data.models.Trail

internal class TrailPhotosPicked(private val presenter: TrailDetailsPresenter, private val trail: Trail) {
    /**
     * The picked URIs are unused; photos are reloaded for the whole trail.
     */
    operator fun invoke(it: List<Uri>) = presenter.getAndHandleTrailPhotos(trail)
}
