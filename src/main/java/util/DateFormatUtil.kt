package util

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Date texts for API timestamps. formatMillis takes milliseconds; the others take the API's epoch
 * seconds. All use the device time zone.
 */
object DateFormatUtil {

    /** "yyyy-MM-dd" of a millisecond time, a text that sorts like the dates (calendar day keys). */
    fun formatMillis(millis: Long): String = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(Date(millis))

    /** e.g. "05 Mar 2024". */
    fun formatDate(epochSeconds: Long): String =
        SimpleDateFormat("dd MMM yyyy", Locale.getDefault()).format(Date(epochSeconds * 1000L))

    /** e.g. "14:30". */
    fun formatTime(epochSeconds: Long): String =
        SimpleDateFormat("HH:mm", Locale.getDefault()).format(Date(epochSeconds * 1000L))

    /** Same as [formatDate]; used by the document lists. */
    fun format(epochSeconds: Long): String = formatDate(epochSeconds)

    /** 23:59:59 of [day]'s date in the device time zone. */
    fun endOfDay(day: Date): Date =
        Calendar.getInstance().apply {
            time = day
            set(Calendar.HOUR_OF_DAY, 23)
            set(Calendar.MINUTE, 59)
            set(Calendar.SECOND, 59)
        }.time
}

/** Epoch milliseconds as a Western-digit "HH:mm" time (device time zone). */
fun Long.formatToWesternShortAlt(): String = SimpleDateFormat("HH:mm", Locale.US).format(Date(this))
