/*
 * Parses a UTC timestamp string, with or without milliseconds, into a Date; Evaluate uses it for
 * its date-time comparisons.
 */
package com.galvara.semaphore.util

import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

internal object DateTimeUtils {
    fun getDateTimeFromString(date: String): Date {
        return try {
            // Parse as GMT; fall back to the format with milliseconds
            var format: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale("th-TH"))
            format.setTimeZone(TimeZone.getTimeZone("GMT"))
            return format.parse(date)
        } catch (e: ParseException) {
            // Only reached when the first pattern fails; if this one fails too, its ParseException
            // goes to the caller.
            var format: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale("th-TH"))
            format.setTimeZone(TimeZone.getTimeZone("GMT"))
            return format.parse(date)
        }
    }
}
