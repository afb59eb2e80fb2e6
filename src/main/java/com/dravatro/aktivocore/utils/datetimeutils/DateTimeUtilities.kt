/*
 * Converts between epoch milliseconds, java.time values, threeten-backport dates and "yyyy-MM-dd"
 * strings, and reads the device clock and zone. The companion, marked @RequiresApi(O), holds the
 * java.time formatters and the string parsers. The instance methods work through Calendar,
 * TimeZone and the backport. The parsers use SimpleDateFormat with Locale.ENGLISH in the default
 * zone, so results follow the device zone, and unparsable input throws ParseException.
 */
package com.dravatro.aktivocore.utils.datetimeutils

import android.os.Build
import androidx.annotation.RequiresApi
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.time.Instant
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.temporal.ChronoUnit

public class DateTimeUtilities {
    @RequiresApi(Build.VERSION_CODES.O)
    companion object {
        const val ISO_TIME_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"

        /**
         * Formats the value's own wall-clock fields and appends a literal "Z" whatever the offset,
         * so 10:00 at +08:00 gives "T10:00:00Z". The JVM names keep these extensions from clashing
         * with the plain toLocalDateTimeString functions below, which have the same signatures.
         */
        @JvmName("zonedDateTimeToLocalDateTimeString")
        fun ZonedDateTime.toLocalDateTimeString(): String {
            return this.format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss")) + "Z"
        }

        /**
         * The instant is moved into the device zone first, so epoch 0 on a UTC+8 device gives
         * "1970-01-01T08:00:00Z".
         */
        @JvmName("instantToLocalDateTimeString")
        fun Instant.toLocalDateTimeString(): String {
            return this.atZone(ZoneId.systemDefault())
                .format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss")) + "Z"
        }

        fun toLocalDateTimeString(instant: Instant): String = instant.toLocalDateTimeString()

        fun toLocalDateTimeString(zonedDateTime: ZonedDateTime): String = zonedDateTime.toLocalDateTimeString()

        /**
         * ISO_INSTANT prints a fraction only when it is non-zero: 0 gives "1970-01-01T00:00:00Z"
         * and 1500 gives "1970-01-01T00:00:01.500Z".
         */
        fun convertTimestampToUTC(timestamp: Long): String {
            val instant = Instant.ofEpochMilli(timestamp)
            val formatter = DateTimeFormatter.ISO_INSTANT
            return formatter.withZone(ZoneOffset.UTC).format(instant)
        }

        fun formatTimestampToISO(timestamp: Long): String {
            val date = Date(timestamp)
            // 'Z' is a literal, so the formatter is set to UTC (and ASCII digits): in any zone, 0
            // gives "1970-01-01T00:00:00.000Z".
            val sdf = SimpleDateFormat(ISO_TIME_FORMAT, Locale.ENGLISH).apply { timeZone = TimeZone.getTimeZone("UTC") }
            return sdf.format(date)
        }

        /**
         * Get the month number (0-based) of the given yyyy-MM-dd date
         */
        @Throws(ParseException::class)
        fun getMonthNumberFromDate(dateString: String): Int {
            // The parser and the Calendar share the default zone, so the month read back is the
            // one in the string: a March date gives 2.
            val calendar = Calendar.getInstance()
            val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
            val date = sdf.parse(dateString)
            calendar.time = date as Date
            return calendar[Calendar.MONTH]
        }

        /**
         * Get the year number of the given yyyy-MM-dd date
         */
        @Throws(ParseException::class)
        fun getYearNumberFromDate(dateString: String): Int {
            val calendar = Calendar.getInstance()
            val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
            val date = sdf.parse(dateString)
            calendar.time = date as Date
            return calendar[Calendar.YEAR]
        }

        fun getTodayDateAsString(): String {
            val dateFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
            val date = Date()
            return dateFormat.format(date)
        }


        /**
         * Both strings parse to midnight, so the check is strict and equal dates return false.
         */
        @Throws(ParseException::class)
        fun isBefore(dateString1: String, dateString2: String): Boolean {

            val dateFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
            val date1 = dateFormat.parse(dateString1)
            return date1?.before(dateFormat.parse(dateString2)) == true
        }

        /**
         * Weeks start on Sunday, but the days needed for week 1 still come from the default
         * locale, so the numbers can shift between locales.
         */
        @Throws(ParseException::class)
        fun getSundayWeekNumberFromDate(dateString: String): Int {
            val calendar = Calendar.getInstance()
            val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
            val date = sdf.parse(dateString)
            calendar.time = date as Date
            calendar.firstDayOfWeek = Calendar.SUNDAY
            return calendar[Calendar.WEEK_OF_YEAR]
        }

        /**
         * plusYears clamps the day, so 29 February plus one year gives 28 February.
         */
        fun addYears(date: LocalDate, numberOfYears: Int): LocalDate {
            // Returns a new date with the given number of years added.
            return date.plusYears(numberOfYears.toLong())
        }
    }


    /**
     * Gives midnight today in the device zone, one calendar year back, as epoch milliseconds. The
     * time is cleared before the year is subtracted.
     */
    fun getYearBeforeStartTimeInMillis(): Long {
        val calendar = Calendar.getInstance()

        calendar[Calendar.HOUR_OF_DAY] = 0
        calendar[Calendar.MINUTE] = 0
        calendar[Calendar.SECOND] = 0
        calendar[Calendar.MILLISECOND] = 0

        calendar.add(Calendar.YEAR, -1)

        return calendar.timeInMillis
    }

    private fun getCalendarTimeInMillis() {
        return
    }

    fun getCurrentDateAndTimeInMillis(): Long {
        val calendar = Calendar.getInstance()
        calendar.time = Date()
        return calendar.timeInMillis
    }

    /*
       Get the Local time zone
     */
    fun getCurrentTimeZone(): String {
        // Returns the zone ID string, not an offset.
        val tz: TimeZone = TimeZone.getDefault()
        return tz.id
    }

    /**
     * Uses the backport's LocalDate in the default zone. toString gives yyyy-MM-dd, the same form
     * as getTodayDateAsString.
     */
    fun getTodayDate_yyyy_MM_dd(): String {
        return LocalDate.now().toString()
    }

    /**
     * until truncates toward zero and is negative when toDateTime is earlier. For the minutes
     * version below, 90 seconds later gives 1, and 90 seconds earlier gives -1.
     */
    fun differenceBetweenTwoLocalDateTimeInSeconds(fromDateTime: LocalDateTime, toDateTime : LocalDateTime): Long {
        return fromDateTime.until(toDateTime, ChronoUnit.SECONDS)
    }

   fun differenceBetweenTwoLocalDateTimeInMinutes(fromDateTime: LocalDateTime, toDateTime : LocalDateTime): Long {
       return fromDateTime.until(toDateTime, ChronoUnit.MINUTES)
    }

    fun addYears(date: LocalDate, numberOfYears: Int): LocalDate {
        return date.plusYears(numberOfYears.toLong())
    }


}
