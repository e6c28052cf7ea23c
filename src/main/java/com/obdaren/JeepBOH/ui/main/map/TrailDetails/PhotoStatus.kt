/*
 * Pairs a photo with an optional status description; the view's setPhotoData takes a list of
 * these.
 */
package com.obdaren.JeepBOH.ui.main.map.TrailDetails

import com.obdaren.JeepBOH.domain.models.PhotoData

data class PhotoStatus(
    val photo: PhotoData,
    val statusDescription: Int?
)
