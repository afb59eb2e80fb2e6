package dates

import datetime.toDate
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

/*
 * Texts of the API's UTC timestamps ("2024-03-05T07:30:00Z", with or without milliseconds) in the
 * device's locale and time zone. Text that is no such timestamp gives "".
 */

/** The day, "dd MMMM yyyy" (e.g. "05 March 2024"), as a notification row compares it with today. */
fun String?.extractDay(): String = formatTimestamp("dd MMMM yyyy")

/** The time of day, "HH:mm", shown for today's notifications. */
fun String?.stripTime(): String = formatTimestamp("HH:mm")

private fun String?.formatTimestamp(pattern: String): String {
    if (this == null) return ""
    return try {
        SimpleDateFormat(pattern, Locale.getDefault()).format(toDate())
    } catch (e: ParseException) {
        ""
    }
}
