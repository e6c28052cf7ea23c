/*
 * Holds two file-private string constants, a screen name and a badge animation JSON file name.
 */
package com.obdaren.JeepBOH.ui.common.templates.dialog

private const val ANALYTICS_SCREEN_NAME = "Error"
private const val BADGE_ANIMATION_FILE = "EarnBadgeAnimation.json"
