package com.obdaren.JeepBOH.ui.main.profile.badges.requestBadge

/**
 * Screen name reported to analytics for the badge request form.
 */
private const val ANALYTICS_SCREEN_NAME = "Badge Request"
