/*
 * Selects a BannerImage string by the locale's language code.
 */
@file:JvmName("BannerKt")

package com.galvara.core.configuration.model

import java.util.Locale

fun BannerImage.getBannerWithLocale(locale: Locale): String {
    // Only the language is compared, so en-US and en-GB both return en, and any other language
    // returns an empty string.
    return when (locale.language) {
        "en" -> en
        "th" -> th
        else -> ""
    }
}
