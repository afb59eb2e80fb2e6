/*
 * Turns durations, epoch values and server timestamps of the form yyyy-MM-ddTHH:mm:ssZ into
 * display strings, and builds an intent for the app's system settings page. Most ISO helpers read
 * the input in GMT, first without and then with milliseconds. When neither pattern matches they
 * return an empty string, so callers get "" rather than an exception. Output formatters built
 * without a zone use the device's default zone and locale, so one instant can show a different day
 * or hour per device. Every call creates its own SimpleDateFormat, so no formatter state is shared
 * between calls or threads.
 */
package app.util2

import android.content.Context
import android.content.SharedPreferences
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale
import java.util.TimeZone
import java.util.regex.Matcher
import kotlin.coroutines.coroutineContext

object AppUtils {
    fun formatDuration(duration: Long): String {
        // Whole hours put the total hours before mm:ss. With GMT, 3_725_000 ms gives "01:02:05"
        // and 125_000 ms gives "02:05". Hours do not wrap, so 25 hours gives "25:00:00".
        val hours = duration/1000/60/60
        val dateFormat: DateFormat = SimpleDateFormat("mm:ss", Locale("th-TH"));
        // GMT keeps the mm:ss fields equal to the raw remainder; in a zone offset by half an hour,
        // 125_000 ms would print 32:05.
        dateFormat.timeZone = TimeZone.getTimeZone("GMT");
        val cal: Calendar = Calendar.getInstance();
        cal.timeInMillis = duration;
        return (if (hours > 0) String.format(Locale("th-TH"), "%02d:", hours) else "") + dateFormat.format(cal.time);
    }
    /**
     * Returns the device clock as 24-hour HH:mm in the default zone; the calendar's locale does
     * not change the instant, and the formatter uses the default locale.
     */
    fun currentTimeHourMinute(): String {
        val cal = Calendar.getInstance(Locale("th-TH")) as GregorianCalendar
        val currentLocalTime = cal.time
        val date = SimpleDateFormat("HH:mm")

        return date.format(currentLocalTime)
    }
    fun formatIsoDateLong(params: String) : String {
        val inputFormat = "yyyy-MM-dd'T'HH:mm:ss'Z'"
        val outputFormat = "dd MMMM yyyy"
        val inputDateFormat = SimpleDateFormat(inputFormat, Locale("th-TH"))
        inputDateFormat.timeZone = TimeZone.getTimeZone("GMT");
        lateinit var date: Date
        var parsedDate = ""
        // The first pattern needs the literal Z right after the seconds, so input with a fraction
        // such as :05.123Z fails here and moves on to the millisecond pattern; the catch takes any
        // Exception.
        try {
            date = inputDateFormat.parse(params) as Date
            val outputDateFormat = SimpleDateFormat(outputFormat)
            // Formatted in the default zone, so 23:30 Z already prints the following day on a
            // device seven hours ahead of GMT.
            parsedDate = outputDateFormat.format(date)
        } catch (e: java.lang.Exception) {
            val inputFormat2 = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
            val inputDateFormat2 = SimpleDateFormat(inputFormat2, Locale("th-TH"))
            inputDateFormat2.timeZone = TimeZone.getTimeZone("GMT");

            try {

                date = inputDateFormat2.parse(params) as Date
                val outputDateFormat = SimpleDateFormat(outputFormat)

                parsedDate = outputDateFormat.format(date)
            } catch (e: ParseException) {
                // When both patterns fail, the stack trace is printed and parsedDate stays "",
                // which is what the caller receives.
                e.printStackTrace()
            }

        }

        return parsedDate
    }


    fun formatIsoDateShort(apiFormattedDate: String): String {
        // Dropping everything from the last dot and re-adding Z lets the first pattern read
        // fractional input, e.g. :05.123Z becomes :05Z; input without a dot passes unchanged.
        val trimmedDate = if(apiFormattedDate.contains('.')) apiFormattedDate.substringBeforeLast('.') + "Z" else apiFormattedDate
        val inputFormat = "yyyy-MM-dd'T'HH:mm:ss'Z'"
        val outputFormat = "dd MMM yyyy"
        val inputDateFormat = SimpleDateFormat(inputFormat, Locale("th-TH"))
        inputDateFormat.timeZone = TimeZone.getTimeZone("GMT")

        var parsedDate = ""
        try {
            val date = inputDateFormat.parse(trimmedDate) as Date
            // MMM gives the abbreviated month name of the default locale, shown in the default
            // zone.
            val outputDateFormat = SimpleDateFormat(outputFormat)
            parsedDate = outputDateFormat.format(date)
        } catch (e: java.lang.Exception) {
            val inputFormat2 = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
            val inputDateFormat2 = SimpleDateFormat(inputFormat2, Locale("th-TH"))
            inputDateFormat2.timeZone = TimeZone.getTimeZone("GMT")


            try {
                // The fallback parses the untrimmed original, not trimmedDate.
                val date = inputDateFormat2.parse(apiFormattedDate) as Date
                val outputDateFormat = SimpleDateFormat(outputFormat)

                parsedDate = outputDateFormat.format(date)
            } catch (e: ParseException) {
                e.printStackTrace()
            }

        }

        return parsedDate
    }
    fun formatDateOnly(dateInMillis: Long): String {
        val date = Date(dateInMillis)
        val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale("th-TH"))
        // The fixed +07:00 zone, not the device zone, decides the day: 61_200_000 ms is 17:00 GMT
        // but already the next calendar day here.
        dateFormat.timeZone = TimeZone.getTimeZone("GMT+07:00")
        return dateFormat.format(date)
    }
    fun formatIsoFromSeconds(dateInSeconds: Long): String {
        // Seconds become milliseconds, and values beyond Long.MAX_VALUE / 1000 wrap around. Output
        // is GMT with a literal Z, so 90 gives a string ending T00:01:30Z.
        val date = Date(dateInSeconds * 1000)
        val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale("th-TH"))
        dateFormat.timeZone = TimeZone.getTimeZone("GMT")
        return dateFormat.format(date)
    }
    fun formatIsoTime(apiFormattedDate: String): String {

        val inputFormat = "yyyy-MM-dd'T'HH:mm:ss'Z'"
        val outputFormat = "HH:mm"
        val inputDateFormat = SimpleDateFormat(inputFormat, Locale("th-TH"))
        inputDateFormat.timeZone = TimeZone.getTimeZone("GMT")

        var parsedDate = ""
        try {
            val date = inputDateFormat.parse(apiFormattedDate) as Date
            val outputDateFormat = SimpleDateFormat(outputFormat)
            // ISO input is shown in the device zone: T01:00:00Z prints 08:00 on a device at
            // GMT+07:00.
            parsedDate = outputDateFormat.format(date)
        } catch (e: ParseException) {
            val inputFormat2 = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
            val inputDateFormat2 = SimpleDateFormat(inputFormat2, Locale("th-TH"))
            inputDateFormat2.timeZone = TimeZone.getTimeZone("GMT")


            try {
                val date = inputDateFormat2.parse(apiFormattedDate) as Date
                val outputDateFormat = SimpleDateFormat(outputFormat)

                parsedDate = outputDateFormat.format(date)
            } catch (e: ParseException) {
                // A third pattern accepts text already in HH:mm; neither formatter has a zone set,
                // so both use the default zone and 08:30 comes back as 08:30.
                val inputFormat23 = "HH:mm"
                val inputDateFormat23 = SimpleDateFormat(inputFormat23, Locale("th-TH"))


                try {
                    val date = inputDateFormat23.parse(apiFormattedDate) as Date
                    val outputDateFormat = SimpleDateFormat(outputFormat)

                    parsedDate = outputDateFormat.format(date)
                }catch (e: ParseException){
                    e.printStackTrace()
                }

            }

        }

        return parsedDate
    }
    fun formatIsoDateTime(dateTimeString: String): String {

        val inputFormat = "yyyy-MM-dd'T'HH:mm:ss'Z'"
        val outputFormat = "dd MMMM yyyy HH:mm"
        val inputDateFormat = SimpleDateFormat(inputFormat, Locale("th-TH"))
        inputDateFormat.timeZone = TimeZone.getTimeZone("GMT")

        var parsedDate = ""
        try {
            val date = inputDateFormat.parse(dateTimeString) as Date
            // Combines the long month with 24-hour time in the default zone and locale; the same
            // two patterns are tried as in formatIsoDateLong, but only ParseException is caught.
            val outputDateFormat = SimpleDateFormat(outputFormat)
            parsedDate = outputDateFormat.format(date)
        } catch (e: ParseException) {
            val inputFormat2 = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
            val inputDateFormat2 = SimpleDateFormat(inputFormat2, Locale("th-TH"))
            inputDateFormat2.timeZone = TimeZone.getTimeZone("GMT")


            try {
                val date = inputDateFormat2.parse(dateTimeString) as Date
                val outputDateFormat = SimpleDateFormat(outputFormat)
                parsedDate = outputDateFormat.format(date)
            } catch (e: ParseException) {
                e.printStackTrace()
            }
        }

        return parsedDate
    }
    fun formatLocalDateTime(dateTimeString: String): String {
        // Uses the same trimming as formatIsoDateShort, so a single whole-second pattern is enough
        // and there is no fallback.
        val formattedString = if(dateTimeString.contains('.')) dateTimeString.substringBeforeLast('.') + "Z" else dateTimeString
        val inputFormat = "yyyy-MM-dd'T'HH:mm:ss'Z'"
        val outputFormat = "dd MMMM yyyy HH:mm"
        val inputDateFormat = SimpleDateFormat(inputFormat, Locale.getDefault())
        // UTC gives the same zero offset as the GMT used elsewhere, while the parser's locale is
        // the device default instead of th-TH.
        inputDateFormat.timeZone = TimeZone.getTimeZone("UTC")

        var parsedDate = ""
        // runCatching turns any parse failure into null, and the elvis then returns parsedDate,
        // which is never reassigned and stays "".
        return runCatching {
            inputDateFormat.parse(formattedString) as Date
        }.getOrNull()?.let {
            val outputDateFormat = SimpleDateFormat(outputFormat, Locale.getDefault())
            // The instant is shown in device local time, e.g. T01:00:00Z becomes 08:00 at
            // GMT+07:00.
            outputDateFormat.timeZone = TimeZone.getDefault()
            outputDateFormat.format(it)

        } ?: parsedDate
    }

    /** Opens this app's page in the system settings, where permissions can be granted. */
    fun appSettingIntent(context: android.content.Context): android.content.Intent =
        android.content.Intent(
            android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
            android.net.Uri.fromParts("package", context.packageName, null)
        ).addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK)
}
