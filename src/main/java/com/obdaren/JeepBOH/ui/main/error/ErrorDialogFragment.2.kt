package com.obdaren.JeepBOH.ui.main.error

/**
 * Screen name sent to analytics; private to this file, separate from the try-again dialog's
 * constant.
 */
private const val ANALYTICS_SCREEN_NAME = "Error"
