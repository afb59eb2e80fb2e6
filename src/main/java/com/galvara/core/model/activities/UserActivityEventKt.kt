@file:JvmName("UserActivityEventKt")

package com.galvara.core.model.activities

import java.util.Locale

/**
 * Matches by language, so langCode "en" also matches en_US; with no match the first name is used,
 * or "" when empty.
 */
fun List<MultiLanguageName>.getWithLanguage(locale: Locale): String {
    return this.firstOrNull { Locale(it.langCode).language == locale.language }?.name
        ?: if (this.isNotEmpty()) this[0].name
        else ""
}
