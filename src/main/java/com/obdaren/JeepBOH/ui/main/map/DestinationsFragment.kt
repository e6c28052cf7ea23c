package com.obdaren.JeepBOH.ui.main.map

/**
 * File-private, so only code in this file can use this analytics screen name.
 */
private const val ANALYTICS_SCREEN_NAME = "MapDestinations"
