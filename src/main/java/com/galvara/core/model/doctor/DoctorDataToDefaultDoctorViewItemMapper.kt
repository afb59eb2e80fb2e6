/*
 * Turns a DoctorData into a DefaultDoctorViewItem for display, using the Locale given at
 * construction to pick each multi-language text. Language codes are shortened and uppercased
 * before they are formatted into one value.
 */
package com.galvara.core.model.doctor

import app.formatList
import java.util.Locale

class DoctorDataToDefaultDoctorViewItemMapper(
    private val locale: Locale
) {

    fun map(from: DoctorData): DefaultDoctorViewItem {
        return DefaultDoctorViewItem(
            id = from.id,
            name = from.name.getWithLanguage(locale),
            profileImage = from.profileImage,
            rating = from.rating,
            availableLanguages = ArrayList(from.availableLanguages.map {
                // A code keeps only its first two characters, uppercased without regard to locale.
                // For example, "english" becomes "EN" and "th" becomes "TH".
                it.take(2).uppercase()
            }).formatList(),
            specialties = from.displaySpecialties(),
            primarySpecialty = from.primarySpecialty.getWithLanguage(locale),
            workPlace = from.workPlace.getWithLanguage(locale),
            numberOfCases = from.numberOfCases,
            consultationFee = from.consultationFee.toFloat(),
            consultationDuration = from.consultationDuration,
        )
    }
}
