package com.obdaren.JeepBOH.ui.main.map.TrailDetails.post_comment

/**
 * The screen name the post-comment dialog reports to page-load analytics.
 */
internal const val ANALYTICS_SCREEN_NAME = "Add Comment"
