package com.obdaren.JeepBOH.ui.main.profile.badges

/**
 * Screen name reported to analytics for the badges screen.
 */
private const val ANALYTICS_SCREEN_NAME = "Badges"
