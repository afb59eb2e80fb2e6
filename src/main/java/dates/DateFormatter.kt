package dates

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Formats the API's epoch-second timestamps (order createdAt, appointment start/end) for list rows,
 * in the device's locale and time zone.
 */
object DateFormatter {

    /** e.g. "05 Mar 2024". */
    fun formatShortDate(epochSeconds: Long): String = format("dd MMM yyyy", epochSeconds)

    /** e.g. "05 March 2024". */
    fun formatFullDate(epochSeconds: Long): String = format("dd MMMM yyyy", epochSeconds)

    /** e.g. "14:30". */
    fun formatTime(epochSeconds: Long): String = format("HH:mm", epochSeconds)

    private fun format(pattern: String, epochSeconds: Long): String =
        SimpleDateFormat(pattern, Locale.getDefault()).format(Date(epochSeconds * 1000L))
}
