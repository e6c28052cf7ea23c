/*
 * Holds one rank's title, badge drawable, milestone and id for rank display.
 */
package com.obdaren.JeepBOH.ui.main.profile.rank

import androidx.annotation.DrawableRes

data class RankVisual(
    val title: String,
    @DrawableRes val badge: Int,
    val milestone: Int,
    val rankId: Int
)
