/*
 * Chooses locale content by exact match, else the first entry, else blank content; for example,
 * "de" over [en, fr] yields en.
 */
@file:JvmName("GetArticleResponseKt")

package com.galvara.core.model.home

fun List<MultiLocaleContent>.getWithLanguage(locale: String): MultiLocaleContent {
    val languageContent = firstOrNull { it.locale == locale }
    val firstContent = if (this.isEmpty()) MultiLocaleContent("", "","") else this[0]
    return languageContent ?: firstContent
}
