package com.obdaren.JeepBOH.ui.main.trails

/**
 * Screen name used for this fragment when logging analytics.
 */
private const val ANALYTICS_SCREEN_NAME = "Trails"
