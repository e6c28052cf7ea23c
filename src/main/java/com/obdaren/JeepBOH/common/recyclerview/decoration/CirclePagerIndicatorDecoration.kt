package com.obdaren.JeepBOH.common.recyclerview.decoration

import android.content.Context

/**
 * The dots indicator drawn as round dots: zero-length lines whose round caps make circles.
 */
class CirclePagerIndicatorDecoration(context: Context) : DotsIndicatorDecoration(context, 0f)
