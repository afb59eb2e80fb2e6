/*
 * Display helpers: pick a name by the language of a Locale, and render specialties as a bracketed,
 * comma-separated string.
 */
package com.galvara.core.model.order

import com.galvara.core.model.doctor.Specialty

import java.util.Locale

fun List<MultiLocaleName>.getWithLanguage(
    locale: Locale
): String {
    var result: String? = this.firstOrNull {
        // Compare languages, since a language-only Locale never equals one with a country.
        Locale(it.locale).language == locale.language
    }?.name

    // If no language matches, fall back to the first entry; an empty list gives "".
    if (null == result) {
        if (this.isNotEmpty()) {
            result = this[0].name
        }
    }

    return result ?: ""
}

fun List<Specialty>.toBracketString(): String {
    var output: String = "["

    for ((index, item) in this.withIndex()) {
        // For specialties named A and B the result is "[A,B]"; an empty list gives "[]".
        val isNotLastIndex = index != this.size - 1
        val suffix = if (isNotLastIndex) "," else ""
        output += "${item.name}$suffix"
    }

    output += "]"
    return output
}
