package com.galvara.core.model.doctor

import java.util.Locale

/**
 * Matches by language, so "th" also matches th_TH. Otherwise the first entry's name, or "" when
 * the list is empty.
 */
fun List<MultiLanguageString>.getWithLanguage(locale: Locale): String = find { Locale(it.langCode).language == locale.language }?.name
    ?: if (isEmpty()) "" else this[0].name

/**
 * Subspecialties win when non-empty; otherwise specialty names, or an empty list if specialties is
 * null.
 */
fun DoctorData.displaySpecialties(): List<String> = subspecialties.ifEmpty { this.specialties?.map { it.name } ?: emptyList() }

fun List<SpecialtyData>?.toBracketString(): String {
    // Keeps a trailing comma, e.g. "[A,B,]"; a null list gives "[]".
    return "[" + (this?.fold("") { text, data -> text + data.name + ',' } ?: "") + "]"
}
