/*
 * Auto-scroll settings defaulting to a main-looper Handler and a 10,000 ms delay.
 */
package com.obdaren.JeepBOH.util

import android.os.Handler
import android.os.Looper

data class AutoScrollConfig(
    val handler: Handler? = Handler(Looper.getMainLooper()),
    val delay: Long = 10_000L,
    val restartOnEnd: Boolean = false
)
