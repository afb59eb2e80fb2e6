package app.callback

import java.text.DecimalFormat

/** Whole baht with comma grouping, e.g. 1234567 -> "฿ 1,234,567" (as serialization2.formatBaht, whose file stays out). */
fun Int.formatBaht(): String = "฿ " + DecimalFormat("#,###,###").format(this)
