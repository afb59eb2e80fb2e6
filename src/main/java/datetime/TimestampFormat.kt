package datetime

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** An epoch-second timestamp as local "dd MMM yyyy HH:mm", e.g. for order created / expires lines. */
fun Long.formatTimestamp(): String =
    SimpleDateFormat("dd MMM yyyy HH:mm", Locale.getDefault()).format(Date(this * 1000L))

/** An epoch-second timestamp as local "dd MMM yyyy", e.g. an appointment's date. */
fun Long.formatDate(): String = SimpleDateFormat("dd MMM yyyy", Locale.getDefault()).format(Date(this * 1000L))

/** An epoch-second timestamp as local "HH:mm", e.g. an appointment's start or end time. */
fun Long.formatTime(): String = SimpleDateFormat("HH:mm", Locale.getDefault()).format(Date(this * 1000L))
