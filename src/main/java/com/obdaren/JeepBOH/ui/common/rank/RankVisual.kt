package com.obdaren.JeepBOH.ui.common.rank

import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.annotation.StringRes

/**
 * @property title Rank string.
 * @property badge Badge image resource id.
 * @property milestone Milestone id for the rank.
 * @property rankId Id of the rank.
 */
data class RankVisual(
    @StringRes val title: Int,
    @DrawableRes val badge: Int,
    @DrawableRes val milestone: Int,
    @IdRes val rankId: Int,
    val rulerPrecentage: Float)
