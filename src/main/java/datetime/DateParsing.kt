package datetime

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Parses the API's UTC timestamp text, "yyyy-MM-dd'T'HH:mm:ss'Z'" with or without milliseconds.
 * Throws ParseException for any other text.
 */
fun String.toDate(): Date {
    for (pattern in listOf("yyyy-MM-dd'T'HH:mm:ss'Z'", "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")) {
        val format = SimpleDateFormat(pattern, Locale.US)
        format.timeZone = TimeZone.getTimeZone("UTC")
        try {
            return format.parse(this) ?: continue
        } catch (e: ParseException) {
            // try the next pattern
        }
    }
    throw ParseException("Unparseable date: $this", 0)
}
