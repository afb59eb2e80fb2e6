package app.privacy

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/** Formats appointment times for PreConsultationModel, in the UTC text form `datetime.toDate` reads back. */
object DateFormatter {
    /** Epoch seconds -> "yyyy-MM-dd'T'HH:mm:ss'Z'" (UTC). */
    @JvmStatic
    fun formatDateTime(epochSeconds: Long): String {
        val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US)
        format.timeZone = TimeZone.getTimeZone("UTC")
        return format.format(Date(epochSeconds * 1000))
    }
}
