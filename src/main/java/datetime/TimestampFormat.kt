package datetime

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** An epoch-second timestamp as local "dd MMM yyyy HH:mm", e.g. for order created / expires lines. */
fun Long.formatTimestamp(): String =
    SimpleDateFormat("dd MMM yyyy HH:mm", Locale.getDefault()).format(Date(this * 1000L))
