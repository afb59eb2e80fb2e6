/*
 * Converts between epoch millis, java.util dates, ThreeTen dates and formatted strings. Day
 * boundaries come from startOfDay, which truncates a Calendar to midnight, and end-of-day values
 * are the next midnight minus one millisecond. Joda times are converted to ThreeTen and passed to
 * the ThreeTen versions. Every call builds its own Calendar or SimpleDateFormat, so calls share no
 * state.
 */
package com.dravatro.aktivocore.utils

import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.LocalTime
import org.threeten.bp.ZoneId
import org.threeten.bp.temporal.ChronoUnit
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

/**
 * Date and time helpers of the Google Fit and logging code. Day boundaries are in the device's
 * default zone.
 */
object DateTimeUtilities {

    /**
     * Without utc the formatter uses the default zone. Locale.US keeps the output independent of
     * the device locale.
     */
    private fun format(pattern: String, millis: Long, utc: Boolean = false): String {
        val sdf = SimpleDateFormat(pattern, Locale.US)
        if (utc) sdf.timeZone = TimeZone.getTimeZone("UTC")
        return sdf.format(Date(millis))
    }

    /**
     * Mutates and returns the same Calendar, keeping its date.
     */
    private fun startOfDay(calendar: Calendar): Calendar = calendar.apply {
        set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0)
    }

    @JvmStatic
    fun getCurrentDateAndTimeInMilis(): Long = System.currentTimeMillis()

    /** Start (index 0) and end (index 1) in millis of the day [day] days from today. */
    @JvmStatic
    fun getBeforeDay(day: Int): LongArray {
        // 0 is today and negative values go back; for example, -1 gives yesterday from
        // 00:00:00.000 to 23:59:59.999.
        val start = startOfDay(Calendar.getInstance()).apply { add(Calendar.DAY_OF_YEAR, day) }.timeInMillis
        // The end is derived from the next midnight, so a day shortened or lengthened by a zone
        // change still ends at its real last millisecond.
        return longArrayOf(start, getStartOfNextDayInMillis(start) - 1)
    }

    /**
     * Midnight seven calendar days before today.
     */
    @JvmStatic
    fun getWeekBeforeStartTimeInMillis(): Long =
        startOfDay(Calendar.getInstance()).apply { add(Calendar.DAY_OF_YEAR, -7) }.timeInMillis

    @JvmStatic
    fun getYearBeforeStartTimeInMillis(): Long =
        startOfDay(Calendar.getInstance()).apply { add(Calendar.YEAR, -1) }.timeInMillis

    @JvmStatic
    fun addDays(date: Date, days: Int): Date =
        Calendar.getInstance().apply { time = date; add(Calendar.DAY_OF_YEAR, days) }.time

    @JvmStatic
    fun addMinutes(date: Date, minutes: Int): Date =
        Calendar.getInstance().apply { time = date; add(Calendar.MINUTE, minutes) }.time

    /** Last millisecond of the day of [date]. */
    @JvmStatic
    fun getEndOfDayInMillis(date: Date): Long =
        startOfDay(Calendar.getInstance().apply { time = date }).apply { add(Calendar.DAY_OF_YEAR, 1) }.timeInMillis - 1

    /**
     * A null date throws at !!. This overload ends the day the same way as the Date overload.
     */
    @JvmStatic
    fun getEndOfDayInMillis(date: LocalDate?): Long = getStartOfDayInMillis(date!!.plusDays(1)) - 1

    /**
     * Uses atStartOfDay with the zone rather than a fixed 00:00, so a day whose midnight is
     * skipped by a zone change starts at its first valid time.
     */
    @JvmStatic
    fun getStartOfDayInMillis(date: LocalDate?): Long =
        date!!.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()

    @JvmStatic
    fun getStartOfDayInMillis(date: Date): Long = startOfDay(Calendar.getInstance().apply { time = date }).timeInMillis

    /**
     * Any time on a day maps to the following midnight; for example, 5 March 14:30 becomes 6 March
     * 00:00.
     */
    @JvmStatic
    fun getStartOfNextDayInMillis(millis: Long): Long =
        startOfDay(Calendar.getInstance().apply { timeInMillis = millis }).apply { add(Calendar.DAY_OF_YEAR, 1) }.timeInMillis

    /** [date] (now when null) with seconds and milliseconds cleared. */
    @JvmStatic
    fun getStartOfMinute(date: Date?): Date = Calendar.getInstance().apply {
        time = date ?: Date(); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0)
    }.time

    /** The last millisecond of the minute of [date] (now when null). */
    @JvmStatic
    fun getEndOfMinute(date: Date?): Date = Calendar.getInstance().apply {
        time = date ?: Date(); set(Calendar.SECOND, 59); set(Calendar.MILLISECOND, 999)
    }.time

    @JvmStatic
    fun getStartOfMinuteInMillis(millis: Long): Long = getStartOfMinute(Date(millis)).time

    /**
     * TimeUnit.convert truncates toward zero: 90 000 ms in MINUTES is 1, and an end before the
     * start gives a negative value.
     */
    @JvmStatic
    fun getDateDiff(startMillis: Long, endMillis: Long, timeUnit: TimeUnit): Long =
        timeUnit.convert(endMillis - startMillis, TimeUnit.MILLISECONDS)

    /** Millis at the start of a yyyy-MM-dd date in the default zone. */
    @JvmStatic
    fun getDateStringToMillis(date: String): Long =
        SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(date)!!.time

    @JvmStatic
    fun getDatesBetweenIncludingStartAndEndDate(startDate: LocalDate, endDate: LocalDate): List<LocalDate> {
        val dates = ArrayList<LocalDate>()
        var date = startDate
        // Both ends are included. A start after the end yields an empty list, and 1 to 3 January
        // gives three dates.
        while (!date.isAfter(endDate)) {
            dates.add(date)
            date = date.plusDays(1)
        }
        return dates
    }

    @JvmStatic
    fun getMillisFromLocalDateTime(localDateTime: LocalDateTime): Long =
        localDateTime.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()

    /** Minutes from [from] forward to [to], wrapping past midnight. */
    @JvmStatic
    fun diffTime(from: LocalTime, to: LocalTime): Long {
        // between counts whole minutes and is negative when to is earlier in the day than from.
        val minutes = ChronoUnit.MINUTES.between(from, to)
        // Adding one day wraps the result: 23:00 to 01:00 is -1320 + 1440 = 120. Equal times give
        // 0, not 1440.
        return if (minutes < 0) minutes + 24 * 60 else minutes
    }

    /** [diffTime] for Joda times. */
    @JvmStatic
    fun diffTime(from: org.joda.time.LocalTime, to: org.joda.time.LocalTime): Long = diffTime(toThreeTen(from), toThreeTen(to))

    /** [isTimeBetweenTwoTime] for Joda times. */
    @JvmStatic
    fun isTimeBetweenTwoTime(start: org.joda.time.LocalTime, end: org.joda.time.LocalTime, time: org.joda.time.LocalTime): Boolean =
        isTimeBetweenTwoTime(toThreeTen(start), toThreeTen(end), toThreeTen(time))

    /**
     * Joda milliseconds of the second (0 to 999) become nanoseconds for ThreeTen.
     */
    private fun toThreeTen(time: org.joda.time.LocalTime): LocalTime =
        LocalTime.of(time.hourOfDay, time.minuteOfHour, time.secondOfMinute, time.millisOfSecond * 1_000_000)

    /** Whether [time] lies from [start] to [end], where the range may wrap past midnight. */
    @JvmStatic
    fun isTimeBetweenTwoTime(start: LocalTime, end: LocalTime, time: LocalTime): Boolean =
        if (!start.isAfter(end)) !time.isBefore(start) && !time.isAfter(end)
        else !time.isBefore(start) || !time.isAfter(end)

    /** Local time with its offset, e.g. 2024-01-01T08:00:00.000+08:00. */
    @JvmStatic
    fun toISOString(millis: Long): String = format("yyyy-MM-dd'T'HH:mm:ss.SSSXXX", millis)

    /**
     * Writes UTC time with a literal Z, unlike toISOString, which writes the local offset.
     */
    @JvmStatic
    fun toISOStringForExtraSensory(millis: Long): String = format("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", millis, utc = true)

    @JvmStatic
    fun toISOStringWithNoTimeValue(millis: Long): String = format("yyyy-MM-dd", millis)

    @JvmStatic
    fun getCurrentDateInUTC_yyyy_MM_dd_T_HH_mm_ss_sss_Z(): String =
        format("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", System.currentTimeMillis(), utc = true)

    /**
     * Pattern Z writes the offset without a colon, such as +0800, and the time is in the default
     * zone despite the Z in the method name.
     */
    @JvmStatic
    fun getCurrentDate_yyyy_MM_dd_T_HH_mm_ss_sss_Z(): String =
        format("yyyy-MM-dd'T'HH:mm:ss.SSSZ", System.currentTimeMillis())

    /**
     * Local time with neither milliseconds nor zone.
     */
    @JvmStatic
    fun getCurrentDate_yyyy_MM_dd_T_HH_mm_ss(): String =
        format("yyyy-MM-dd'T'HH:mm:ss", System.currentTimeMillis())

}
