package com.obdaren.JeepBOH.ui.main.profile.badges.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * This data class holds the information necessary to display a badge item.
 */
@Parcelize
data class BadgeInfo(
    val requestedDate: String,
    val earnedDate: String?,
    val trailId: Int,
    val trailName: String,
    val imageUrl: String?,
    val iconUrl: String?,
    val trailCity: String,
    val trailState: String,
    val trailLocation: String,
    val status: String?,
    val statusType: Int,
    val ev: Boolean,
) : Parcelable
