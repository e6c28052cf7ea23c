/*
 * Screen name reported to analytics when the submitted badges list loads.
 */
package com.obdaren.JeepBOH.ui.main.profile.badges.submittedBadgesList

internal const val ANALYTICS_SCREEN_NAME = "All Badge Submissions"
