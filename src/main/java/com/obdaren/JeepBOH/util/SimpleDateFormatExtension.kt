package com.obdaren.JeepBOH.util

import java.text.SimpleDateFormat
import java.util.Date

/** Wrapper around [SimpleDateFormat.parse] to suppress the exception if thrown */
fun SimpleDateFormat.safeParse(dateTime: String): Date? {
    return try {
        // Unparseable text gives null instead of throwing, so callers must handle null.
        parse(dateTime)
    } catch (e: Exception) {
        null
    }
}
