/*
 * Pairs a photo with its optional trail and an optional status string resource.
 */
package com.obdaren.JeepBOH.ui.main.photos

import com.obdaren.JeepBOH.data.models.Trail
import com.obdaren.JeepBOH.domain.models.PhotoData

data class PhotoTrail (
    val photo: PhotoData,
    val trail: Trail?,
    val status: Int?
)
