/*
 * Picks the label text for a locale, falling back to the first entry, then to an empty string.
 */
@file:JvmName("LabelKt")

package com.galvara.core.configuration.model

import java.util.Locale

fun List<Label>.getWithLocale(locale: Locale): String {
    // Locale(it.locale) builds a language-only Locale, so an entry "en" matches Locale("en") but
    // not Locale.US, which also has a country.
    return this.firstOrNull { Locale(it.locale) == locale }?.value
        ?: this.getOrNull(0)?.value
        ?: ""
}
