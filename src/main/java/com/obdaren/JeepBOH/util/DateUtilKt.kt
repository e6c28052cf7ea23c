@file:JvmName("DateUtilKt")

package com.obdaren.JeepBOH.util

import java.util.Calendar

/**
 * Length of an average month, 30.4375 days (365.25 / 12), times 86,400,000 ms.
 */
private const val MILLISECONDS_IN_AVERAGE_MONTH = 2629800000L

fun getTodayMilliseconds(): Long = Calendar.getInstance().timeInMillis

fun monthsToMilliseconds(months: Int): Long {
    return when {
        months < 0 -> 0L
        else -> months * MILLISECONDS_IN_AVERAGE_MONTH
    }
}
