package prices

import java.text.DecimalFormat

/** A price with thousands separators and two decimals, e.g. 1234.5 -> "1,234.50". */
fun Float.format(): String = DecimalFormat("#,##0.00").format(this)
