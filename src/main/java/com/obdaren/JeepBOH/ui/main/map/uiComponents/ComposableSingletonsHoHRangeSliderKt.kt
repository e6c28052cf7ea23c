/*
 * The file-level opt-in is needed because RangeSliderState is experimental Material3 API. Holds
 * three shared composable lambdas for a range slider. Two draw identical thumbs in one color, and
 * the third draws the track with separate active and inactive colors.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package com.obdaren.JeepBOH.ui.main.map.uiComponents

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.RangeSliderState
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import com.obdaren.JeepBOH.R

object ComposableSingletonsHoHRangeSliderKt {
  /**
   * lambda-1: HoHRangeSlider.kt
   */
  @JvmField
  internal val lambda1: @Composable (RangeSliderState) -> Unit = {
    CustomThumb(color = colorResource(id = R.color.N20),)
  }

  /**
   * lambda-2: HoHRangeSlider.kt
   */
  @JvmField
  internal val lambda2: @Composable (RangeSliderState) -> Unit = {
    CustomThumb(color = colorResource(id = R.color.N20),)
  }

  /**
   * lambda-3: HoHRangeSlider.kt
   */
  @JvmField
  internal val lambda3: @Composable (RangeSliderState) -> Unit = { rangeSliderState ->
    CustomTrack(state = rangeSliderState,
      activeTrackColor = colorResource(id = R.color.P03),
      inactiveTrackColor = colorResource(id = R.color.N18))
  }
}
