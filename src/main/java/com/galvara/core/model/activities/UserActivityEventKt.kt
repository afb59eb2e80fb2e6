@file:JvmName("UserActivityEventKt")

package com.galvara.core.model.activities

import java.util.Locale

/**
 * Locale built from langCode alone never equals one with a country such as en_US; then the first
 * name is used, or "" when empty.
 */
fun List<MultiLanguageName>.getWithLanguage(locale: Locale): String {
    return this.firstOrNull { Locale(it.langCode) == locale }?.name
        ?: if (this.isNotEmpty()) this[0].name
        else ""
}
