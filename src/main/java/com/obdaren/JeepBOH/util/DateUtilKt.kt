/*
 * Returns the current epoch milliseconds; Java callers reach it through the class DateUtilKt.
 */
@file:JvmName("DateUtilKt")

package com.obdaren.JeepBOH.util

import java.util.Calendar

fun getTodayMilliseconds(): Long = Calendar.getInstance().timeInMillis
