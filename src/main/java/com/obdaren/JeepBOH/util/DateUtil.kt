/*
 * Converts between BadgeOfHonor API timestamp strings, Date and Calendar values, and display text.
 * The factory methods return a new SimpleDateFormat on each call. bohApiDateFormat and
 * shortLocalDateFormat are single shared instances that the parsing and age methods reuse. The
 * three age methods follow the same path: parse the UTC API string, subtract it from now, then
 * pick a moment, minutes, hours, days or formatted-date result.
 */
package com.obdaren.JeepBOH.util

import android.content.Context
import com.obdaren.JeepBOH.BadgeOfHonorApp
import com.obdaren.JeepBOH.R
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlin.math.floor
import kotlin.math.roundToInt

object DateUtil {

    const val SHORT_DATE_PATTERN = "MM/dd/yy"
    const val ISO_DATE_TIME_PATTERN = "yyyy-MM-dd'T'HH:mm:ss"
    const val UTC_DATE_TIME_PATTERN = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
    const val CACHE_DATE_TIME_PATTERN = "yyyy-MM-dd hh:mm:ss"

    fun shortDateFormat() = SimpleDateFormat(SHORT_DATE_PATTERN, Locale.US)
    fun isoDateTimeFormat() =
        SimpleDateFormat(ISO_DATE_TIME_PATTERN, Locale.US)

    fun utcDateTimeFormat() =
        SimpleDateFormat(UTC_DATE_TIME_PATTERN, Locale.US)

    fun cacheDateTimeFormat() =
        SimpleDateFormat(CACHE_DATE_TIME_PATTERN, Locale.US)

    /**
     * Parses API timestamps as UTC with no milliseconds; every parse in this object goes through
     * it except the one in convertBadgeDateToShortDate.
     */
    val bohApiDateFormat = isoDateTimeFormat()
        .apply { timeZone = TimeZone.getTimeZone("UTC") }
    val shortLocalDateFormat = SimpleDateFormat("MMM dd, yyyy", Locale.US)

    /**
     * Uses the millisecond pattern with a literal Z, so the output has more digits than the API
     * format parsed by bohApiDateFormat.
     */
    fun getCurrentIsoDateString(): String {
        val sdf = utcDateTimeFormat()
        val tz = TimeZone.getTimeZone("UTC")
        sdf.timeZone = tz
        return sdf.format(Date())
    }

    // BadgeOfHonor times are in this format "2017-02-01T17:10:49".  We will convert to milliseconds based this.
    fun convertTimestampToLong(timestamp: String): Long? {
        val format = bohApiDateFormat
        try {
            // Returns epoch milliseconds; on a ParseException the trace is printed and null is
            // returned.
            val formattedDate = format.parse(timestamp)
            val date = formattedDate
            return date?.time
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return null
    }


    fun timeSinceEpoch(): Long {
        return System.currentTimeMillis()
    }

    /**
     * Needs BadgeOfHonorApp's context for resources. If safeParse yields null, the created time
     * falls back to now, so the difference is near zero and the moment-ago text is returned.
     * Counts are floored: 90 minutes is 1.5 hours and is reported as 1.
     */
    fun calculateAge(created: String): String? {
        val res = BadgeOfHonorApp.context.resources ?: return null

        val createdDate = bohApiDateFormat.safeParse(created) ?: Date()
        val difference = Date().time - createdDate.time
        val seconds = difference / 1000.toDouble()
        val minutes = seconds / 60
        val hours = minutes / 60
        val days = hours / 24

        return when {
            seconds < 60 -> res.getString(R.string.date_util_a_moment_ago) // less than a minute
            minutes < 60 -> res.getString(R.string.age_minutes, floor(minutes).toInt())
            hours < 24 -> res.getString(R.string.age_hours, floor(hours).toInt())
            days <= 7 -> res.getString(R.string.age_days, floor(days).toInt())
            days > 7 -> shortLocalDateFormat.format(createdDate)
            else -> null
        }
    }

    /**
     * Uses the same buckets as calculateAge, but picks plural resources by the floored count;
     * nowTime, in epoch milliseconds, replaces the clock when given.
     */
    fun calculateAgeForActions(created: String, context: Context, nowTime: Long? = null): String? {
        val res = context.resources ?: return null

        val nowTimeVal = if (nowTime != null) {
            nowTime
        } else {
            timeSinceEpoch()
        }

        val createdDate = bohApiDateFormat.safeParse(created) ?: Date()
        val difference = nowTimeVal - createdDate.time
        val seconds = difference / 1000.toDouble()
        val minutes = seconds / 60
        val hours = minutes / 60
        val days = hours / 24

        when {
            seconds < 60 -> return res.getString(R.string.date_util_a_moment_ago) // less than a minute
            minutes < 60 -> {
                // getQuantityString only selects the plural form; String.format then inserts the
                // same floored number.
                val raw = res.getQuantityString(R.plurals.action_age_minutes, floor(minutes).toInt())
                return String.format(raw, floor(minutes).toInt())
            }
            hours < 24 -> {
                val raw = res.getQuantityString(R.plurals.action_age_hours, floor(hours).toInt())
                return String.format(raw, floor(hours).toInt())
            }
            days <= 7 -> {
                val raw = res.getQuantityString(R.plurals.action_age_days, floor(days).toInt())
                return String.format(raw, floor(days).toInt())
            }
            days > 7 -> return shortLocalDateFormat.format(createdDate)
            else -> return null
        }
    }

    /**
     * Rounds instead of flooring, so 90 minutes reports 2 hours; ages past seven days use the
     * caller's format.
     */
    fun calculateAgeWithFormat(created: String, defaultFormat: SimpleDateFormat): String? {
        val res = BadgeOfHonorApp.context.resources ?: return null
        val createdDate = bohApiDateFormat.safeParse(created) ?: Date()
        val difference = Date().time - createdDate.time
        val seconds = difference / 1000.toDouble()
        val minutes = seconds / 60
        val hours = minutes / 60
        val days = hours / 24

        return when {
            seconds < 60 -> res.getString(R.string.date_util_a_moment_ago) // less than a minute
            minutes < 60 -> res.getString(R.string.age_minutes, minutes.roundToInt())
            hours < 24 -> res.getString(R.string.age_hours, hours.roundToInt())
            days <= 7 -> res.getString(R.string.age_days, days.roundToInt())
            days > 7 -> defaultFormat.format(createdDate)
            else -> null
        }
    }

    /**
     * Parses as UTC and then switches the calendar to the device zone, so field reads give local
     * time; unreadable input makes parse throw ParseException.
     */
    fun utcToLocal(date: String): Calendar {
        val calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
        calendar.time = bohApiDateFormat.parse(date) ?: Date()
        calendar.timeZone = Calendar.getInstance().timeZone
        return calendar
    }

    // returns the difference between now and the given date, in minutes
    fun timeSinceInMinutes(eventDate: Date): Int {
        val duration = Date().time - eventDate.time
        // Integer division truncates, so 119,999 ms gives 1; a future event gives a negative
        // value.
        return (duration / (60 * 1000)).toInt()
    }

    fun convertBadgeDateToShortDate(date: String): String {
        // Turns MM/dd/yy input into the MMM dd, yyyy form; when safeParse yields null, the input
        // is returned unchanged.
        val d =  shortDateFormat().safeParse(date) ?: return date
        return shortLocalDateFormat.format(d) ?: date
    }

    /**
     * Truncates to the start of the current hour, then each of the five steps advances the same
     * calendar by an hour before reading it, so at 14:37 the result is 15:00 through 19:00, in
     * epoch seconds.
     */
    fun getNextFiveHourUnixTimestampLongs(): List<Long> {
        val now = Calendar.getInstance()
        now.set(Calendar.MINUTE, 0)
        now.set(Calendar.SECOND, 0)
        now.set(Calendar.MILLISECOND, 0)

        return (0..4).map {
            now.add(Calendar.HOUR, 1)
            now.timeInMillis / 1000
        }
    }

    /**
     * Both times are compared as local days, so UTC times on different UTC dates can still match.
     */
    fun isSameDayStrings(timestamp1: String, timestamp2: String): Boolean {
        val t1 = utcToLocal(timestamp1).time
        val t2 = utcToLocal(timestamp2).time

        val sdf = SimpleDateFormat("yyyMMdd", Locale.getDefault())
        val a = sdf.format(t1)
        val b = sdf.format(t2)
        return a == b
    }
}
