package extensions

import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.view.View
import android.view.Window
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

/** Fills the window background with one ARGB colour; 0 makes it transparent. */
fun Window.setBackgroundColor(color: Int) {
    setBackgroundDrawable(ColorDrawable(color))
}

fun View.hide() {
    visibility = View.GONE
}

fun View.show() {
    visibility = View.VISIBLE
}

/** A duration in milliseconds as "HH:mm:ss", e.g. 3_725_000 -> "01:02:05"; negative counts as 0. */
fun Long.toTimeDisplay(): String {
    val millis = coerceAtLeast(0L)
    val hours = TimeUnit.MILLISECONDS.toHours(millis)
    val minutes = TimeUnit.MILLISECONDS.toMinutes(millis) % 60
    val seconds = TimeUnit.MILLISECONDS.toSeconds(millis) % 60
    return String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, seconds)
}

fun String?.isNotNullOrEmpty(): Boolean = !this.isNullOrEmpty()

val String?.isNotNullAndNotEmpty: Boolean get() = !this.isNullOrEmpty()

/** The current local time as "HH:mm". */
fun currentTimeHourMinute(): String = SimpleDateFormat("HH:mm", Locale.getDefault()).format(Date())

/** Adds key=value unless the URI already has a [key] parameter. */
fun Uri.appendQueryParameterIfAbsent(key: String, value: String): Uri =
    if (getQueryParameter(key) != null) this else buildUpon().appendQueryParameter(key, value).build()
