/*
 * Date helpers come in pairs: a java.time version and a Date/Calendar version, with
 * getToday2String choosing between them through isAndOreo26OrHYR. Both families read and write
 * yyyy-MM-dd'T'HH:mm:ss style text. Blank or unreadable input becomes a minimum-value sentinel,
 * LocalDateTime.MIN or Date(Long.MIN_VALUE), and the add functions pass that sentinel through
 * unchanged. A schedule stored as JSON becomes a unit-to-amount map through
 * convertScheduleJson2Map, and one of the add functions then applies that map to a start date.
 */
package com.obdaren.JeepBOH.util

import android.annotation.SuppressLint
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import timber.log.Timber
import java.text.SimpleDateFormat
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * 按给定的时间单位和数量，计算起始日期之后的日期
 */
@SuppressLint("NewApi")
fun addTimeFromGivenDateModern(
    startDate: LocalDateTime,
    dateFrequencyMap: Map<String, Long>
): LocalDateTime {
    // The parse sentinel is returned as is, so a missing date stays missing instead of being
    // shifted.
    if (startDate == LocalDateTime.MIN) {
        return LocalDateTime.MIN
    }
    var result = startDate
    // Entries are applied in the map's iteration order, which matters with months: for 2023-01-30
    // with month 1 then days 1 the result is Mar 1, but with days first it is Feb 28.
    dateFrequencyMap.forEach { (frequencyUnit, frequencyValue) ->
        val timeUnit = when (frequencyUnit) {
            "days" -> ChronoUnit.DAYS
            "hours" -> ChronoUnit.HOURS
            "month" -> ChronoUnit.MONTHS
            "minutes" -> ChronoUnit.MINUTES
            "seconds" -> ChronoUnit.SECONDS
            else -> {
                // Only these exact keys are accepted, including the singular "month"; any other
                // key is logged and skipped, not rejected.
                Timber.tag("time").i("Invalid time unit: $frequencyUnit")
                null
            }
        }

        timeUnit?.let {
            result = result.plus(frequencyValue, it)
        }
    }
    return result
}

fun addTimeFromGivenDateCompat(startDate: Date, dateFrequencyMap: Map<String, Long>): Date {
    if (startDate.time == Long.MIN_VALUE) {
        return Date(Long.MIN_VALUE)
    }

    // Calendar works in the default time zone, and adding DAY_OF_YEAR carries over into the next
    // year.
    val calendar = Calendar.getInstance()
    calendar.time = startDate

    dateFrequencyMap.forEach { (unit, amount) ->
        val calendarField = when (unit) {
            "days" -> Calendar.DAY_OF_YEAR
            "hours" -> Calendar.HOUR_OF_DAY
            "month" -> Calendar.MONTH
            "minutes" -> Calendar.MINUTE
            "seconds" -> Calendar.SECOND
            else -> {
                Timber.tag("time").i("Invalid time unit: $unit")
                null
            }
        }

        calendarField?.let {
            // The Long amount is narrowed to Int here, so amounts must fit in the Int range.
            calendar.add(it, amount.toInt())
        }
    }

    return calendar.time
}
/**
 * 获取当前时间
 */
@SuppressLint("NewApi")
fun getTodayModern(): LocalDateTime {
    return LocalDateTime.now()
}

fun getTodayCompat(): Date {
    return Calendar.getInstance().time
}

fun getToday2String(): String {
if (isAndOreo26OrHYR()) {
return getTodayModern().convertLocalDateTime2String()
} else {
    return getTodayCompat().convertDateToString()
}
}

/**
 * 转换日期和字符串
 */
@SuppressLint("NewApi")
fun LocalDateTime.convertLocalDateTime2String(): String {
    // ISO_LOCAL_DATE_TIME adds fractional seconds when they are non-zero, for example
    // 2024-05-01T08:30:15.123, which now() usually has.
    val formatter = DateTimeFormatter.ISO_LOCAL_DATE_TIME
    return format(formatter)
}

fun Date.convertDateToString(): String {
    // A new SimpleDateFormat is built on every call, so no formatter instance is shared between
    // threads.
    val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
    return sdf.format(this)
}

@SuppressLint("NewApi")
fun String.convertString2LocalDateTime(): LocalDateTime {
    val formatter = DateTimeFormatter.ISO_LOCAL_DATE_TIME
    // Only blank text gives the sentinel; malformed text throws here, unlike the compat parser,
    // which catches all errors.
    return if (isNotBlank()) {
        LocalDateTime.parse(this, formatter)
    } else {
        LocalDateTime.MIN
    }
}

fun String.convertStringToDate(): Date {
    val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
    return try {
        if (isNotBlank()) {
            // parse reads from the start and ignores trailing text, so "2024-05-01T08:30:15.123"
            // parses as 08:30:15.
            sdf.parse(this) ?: Date(Long.MIN_VALUE)
        } else {
            Date(Long.MIN_VALUE)
        }
    } catch (e: Throwable) {
        Date(Long.MIN_VALUE)
    }
}

/**
 * Convert a JSON string to a Map<String, Long>.
 * @receiver JSON string representing the map.
 * @return Map<String, Long> or an empty map if conversion fails.
 */
fun String.convertScheduleJson2Map(): Map<String, Long> {
    val typeToken = object : TypeToken<Map<String, Long>>() {}.type
    return try {
        // For example, {"days":7} yields days to 7; fromJson returns null for empty input, which
        // becomes an empty map.
        Gson().fromJson<Map<String, Long>>(this, typeToken) ?: emptyMap()
    } catch (e: Throwable) {
        emptyMap()
    }
}

/**
 * Convert months to milliseconds.
 * @param months The number of months to convert.
 * @return The equivalent duration in milliseconds.
 */
fun monthsToMilliseconds(months: Int): Long {
    val millisecondsPerSecond = 1000
    // Average month length: 365.25 / 12 days
    val secondsPerMonth = 2_629_800
    // Only 1 to 12 are converted; for example, 3 gives 3 × 2,629,800 × 1000 = 7,889,400,000 ms,
    // and any other value gives 0.
    return when (months) {
        1 -> months * secondsPerMonth * millisecondsPerSecond.toLong()
        2 -> months * secondsPerMonth * millisecondsPerSecond.toLong()
        3 -> months * secondsPerMonth * millisecondsPerSecond.toLong()
        4 -> months * secondsPerMonth * millisecondsPerSecond.toLong()
        5 -> months * secondsPerMonth * millisecondsPerSecond.toLong()
        6 -> months * secondsPerMonth * millisecondsPerSecond.toLong()
        7 -> months * secondsPerMonth * millisecondsPerSecond.toLong()
        8 -> months * secondsPerMonth * millisecondsPerSecond.toLong()
        9 -> months * secondsPerMonth * millisecondsPerSecond.toLong()
        10 -> months * secondsPerMonth * millisecondsPerSecond.toLong()
        11 -> months * secondsPerMonth * millisecondsPerSecond.toLong()
        12 -> months * secondsPerMonth * millisecondsPerSecond.toLong()
        else -> 0
    }.toLong()
}
