/*
 * One activity row: text, date string, icon resource, type number and its trail.
 */
package com.obdaren.JeepBOH.ui.main.profile.activity

import com.obdaren.JeepBOH.data.models.Trail

data class ActivityPacket(
        val description: String,
        val date: String,
        val activityDrawableRes: Int,
        val typeId: Int,
        val trail: Trail
)
