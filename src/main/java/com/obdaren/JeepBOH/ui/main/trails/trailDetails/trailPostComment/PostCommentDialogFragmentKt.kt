/*
 * Names the screen reported when the comment dialog's page load is tracked.
 */
package com.obdaren.JeepBOH.ui.main.trails.trailDetails.trailPostComment

internal const val ANALYTICS_SCREEN_NAME = "Add Comment"
