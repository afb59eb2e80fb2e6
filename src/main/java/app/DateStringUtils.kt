/*
 * Small string and date helpers, offered as top-level and extension functions and again as static
 * methods on DateStringUtils for Java callers. Date helpers use the default locale and build a new
 * SimpleDateFormat on each call.
 */
package app

import java.net.URLDecoder
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

fun String.parseDate(): Date {
    val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
    // SimpleDateFormat is lenient by default, so an out-of-range month or day rolls over instead
    // of failing.
    return sdf.parse(this) ?: throw ParseException("Parse date error", 0)
}

fun urlDecode(url: String?): String {
    if (url == null) {
        return ""
    }
    // Decodes percent escapes as UTF-8 and also turns '+' into a space.
    return URLDecoder.decode(url, "utf-8")
}

fun isNotEmpty(inputString: String?): Boolean {
    return inputString != null && inputString.isNotEmpty()
}

fun String.ensureQueryDelimiter(): String {
    // Appends '?' when the text has no '?', or '&' when it has one and does not already end in '&'
    // or "%26"; a trailing '?' or "%3F" is kept. Example: "a?b=1" becomes "a?b=1&", and "a"
    // becomes "a?".
    return when {
        this.endsWith("?") -> this
        this.endsWith("%3F") -> this
        this.contains("?") || this.endsWith("%3F") -> {
            if (this.endsWith("&") || this.endsWith("%26")) {
                this
            } else {
                "$this&"
            }
        }
        else -> "$this?"
    }
}

/**
 * Concatenates one character at a time, so the cost grows quadratically with length.
 */
fun Iterable<Char>.charsToString(): String = fold("") { acc, c -> acc + c }

/**
 * Drops the first '#' and everything after it, then trims.
 */
fun String.stripFragment(): String = this.substringBefore('#').trim()

fun formatDate(date: Date): String {
    val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
    return sdf.format(date) ?: throw IllegalArgumentException("Parse date error")
}

fun String.parseDateDmy(): Date {
    val sdf = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
    return sdf.parse(this) ?: throw ParseException("Parse date error", 0)
}

fun ArrayList<*>.formatList(): String {
    // Works on the list's toString, so [a, b, c] becomes "a/b/c"; ", " or brackets inside an
    // element's own text are changed too.
    return this.toString().replace(", ", "/").replace("[", "").replace("]", "")
}

/** The same helpers under one name, for callers that write DateStringUtils.x(..) (Kotlin and Java). */
object DateStringUtils {
    @JvmStatic fun parseDate(text: String): Date = text.parseDate()
    @JvmStatic fun urlDecode(url: String?): String = app.urlDecode(url)
    @JvmStatic fun isNotEmpty(inputString: String?): Boolean = app.isNotEmpty(inputString)
    @JvmStatic fun isNotNullOrEmpty(inputString: String?): Boolean = app.isNotEmpty(inputString)
    @JvmStatic fun hasText(inputString: String?): Boolean = app.isNotEmpty(inputString)
    @JvmStatic fun ensureQueryDelimiter(url: String): String = url.ensureQueryDelimiter()
    @JvmStatic fun withQuerySeparator(url: String): String = url.ensureQueryDelimiter()
    /**
     * A null URL becomes "", which then becomes "?".
     */
    @JvmStatic fun toCallbackUrl(url: String?): String = (url ?: "").ensureQueryDelimiter()
    @JvmStatic fun charsToString(chars: Iterable<Char>): String = chars.charsToString()
    @JvmStatic fun stripFragment(url: String): String = url.stripFragment()
    @JvmStatic fun formatDate(date: Date): String = app.formatDate(date)
    @JvmStatic fun parseDateDmy(text: String): Date = text.parseDateDmy()
    @JvmStatic fun formatList(list: ArrayList<*>): String = list.formatList()
}
