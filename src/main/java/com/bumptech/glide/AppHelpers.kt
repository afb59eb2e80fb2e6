/*
 * Stateless top-level helpers: logger lookup, dp-to-pixel conversion from the system display
 * metrics, number formatting that special-cases zero and drops a ".00" suffix, index-based
 * whitespace trimming, and unsigned readings of a Long.
 */
package com.bumptech.glide

import android.content.res.Resources
import app.NumberFormats
import java.math.BigDecimal
import org.slf4j.Logger
import org.slf4j.LoggerFactory

fun createLogger(name: String): Logger {
    return LoggerFactory.getLogger(name)
}

fun Int.dpToPx(): Int {
    val metrics = Resources.getSystem().displayMetrics
    // Adding 0.5 before truncating rounds to the nearest pixel: 10 dp at density 2.625 gives 26.25
    // + 0.5 = 26.75, so 26 px.
    return (this * metrics.density + 0.5f).toInt()
}

fun Int.scaleByDensity(): Int {
    return this * Resources.getSystem().displayMetrics.density.toInt()
}
fun formatDecimal(value: Double): String {
    if (value == 0.0) return "%.1f".format(value)
    return NumberFormats.decimalShort.format(BigDecimal(value))
}
fun formatNumber(value: Double): String {
    if (value == 0.0) return "%.0f".format(value)
    val intl = NumberFormats.currencyFormat.format(BigDecimal(value))

    return if (intl.endsWith(".00")) {
        intl.replace(".00", "")
    } else intl
}
fun formatFloat(value: Float): String {
    if (value == 0.0f) return "%.0f".format(value)
    val intl = NumberFormats.currencyFormat.format(value)

    return if (intl.endsWith(".00")) {
        intl.replace(".00", "")
    } else intl
}

/**
 * Returns the end index after stepping back over whitespace toward pos; an all-whitespace range
 * returns pos.
 */
fun skipTrailingWhitespace(pos: Int, limit: Int, input: String): Int {
    var i = limit
    while (i > pos && input[i - 1].isWhitespace()) {
        i--
    }
    return i
}

fun skipLeadingWhitespace(pos: Int, limit: Int, input: String): Int {
    var i = pos
    while (i < limit && input[i].isWhitespace()) {
        i++
    }
    return i
}
fun Long.toUnsignedDouble(): Double {
    // The high 53 bits and the low 11 bits convert separately, so a negative value maps to its
    // unsigned magnitude.
    val msb = ushr(11)
    val lsb = and(0x7FFL)
    val msbAsFloat = msb.toDouble()
    val lsbAsFloat = lsb.toDouble()
    return msbAsFloat * (1L shl 11) .toDouble()+ lsbAsFloat
}
fun toUnsignedString(radix: Int, value: Long): String {
    if (value >= 0) return value.toString(radix)

    // Halving first keeps the division unsigned: for -1 in radix 10, div becomes
    // 1844674407370955160 and rem 15, which the check below turns into digit 5 with div
    // 1844674407370955161.
    var lhs: Long = value.ushr(1)
    var div: Long = (lhs / radix) shl 1
    val shl: Long = div * radix
    val rem: Long = value - shl

    var newRem = rem
    if (newRem >= radix) {
        newRem -= radix
        div += 1L
    }

    val firstPart = div.toString(radix)
    val secondPart = newRem.toString(radix)
    return firstPart + secondPart
}
