/*
 * Each check is true when the device's SDK_INT is at or above a fixed API level.
 */
package com.obdaren.JeepBOH.util

import android.os.Build

// O = Oreo
fun isAndOreo26OrHYR(): Boolean =
    Build.VERSION.SDK_INT >= Build.VERSION_CODES.O

// T = Tiramisu
fun isAndTiramisu33OrHYR(): Boolean =
    Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU

fun isAndNougat24OrHYR(): Boolean =
    Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
