/*
 * Stateless text helpers: ASCII-only case tests and conversions, a baht amount formatter and a
 * bracketed integer-list printer.
 */
package serialization2

import java.text.DecimalFormat

fun capitalize(s: String): String {
    if (s.length == 0) {
        return s
    }
    val charAt = s[0]
    var result = s
    // '{' is the character after 'z', so only a first letter in a–z is capitalized, and any other
    // first character passes through unchanged.
    if ('a' <= charAt && charAt < '{') {
        val toUpperCase = Character.toUpperCase(charAt)
        val rest = s.substring(1)
        result = toUpperCase + rest
    }
    return result
}

fun formatBaht(amount: Int): String {
    // Groups thousands, so 1234567 gives "฿ 1,234,567". The separator symbols follow the default
    // locale.
    return "฿ " + DecimalFormat("#,###,###").format(amount)
}

fun isUpperCaseAt(index: Int, s: String): Boolean {
    val charAt = s[index]
    return 'A' <= charAt && charAt < '['
}

fun formatIntList(list: List<Int>): String {
    val builder = StringBuilder("[")
    var index = 0
    for (item in list) {
        val next = index + 1
        builder.append(item)
        // No comma is added after the last item, so [1, 2] prints "[1,2]" and an empty list prints
        // "[]".
        if (index != list.size - 1) {
            builder.append(",")
        }
        index = next
    }
    return builder.append("]").toString()
}

fun toLowerCaseAscii(s: String): String {
    val builder = StringBuilder(s.length)
    val length = s.length
    for (i in 0 until length) {
        var charAt = s[i]
        if ('A' <= charAt && charAt < '[') {
            charAt = Character.toLowerCase(charAt)
        }
        builder.append(charAt)
    }
    val result = builder.toString()
    return result
}
