package com.obdaren.JeepBOH.common.recyclerview.decoration

import android.content.Context
import android.content.res.Resources

/**
 * The dots indicator drawn as longer lines, one per page, below a horizontal list.
 */
class LinePagerIndicatorDecoration(context: Context) :
	DotsIndicatorDecoration(context, Resources.getSystem().displayMetrics.density * 16)
