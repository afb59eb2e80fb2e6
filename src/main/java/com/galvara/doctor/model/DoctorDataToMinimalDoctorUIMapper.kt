/*
 * Converts doctor data into the minimal doctor UI model, choosing the localized name and workplace
 * with the locale fixed at construction, and converting rating to Float.
 */
package com.galvara.doctor.model

import com.galvara.core.model.doctor.MinimalDoctorUI
import com.galvara.core.model.doctor.DoctorData
import com.galvara.core.model.doctor.displaySpecialties
import com.galvara.core.model.doctor.getWithLanguage
import java.util.Locale

class DoctorDataToMinimalDoctorUIMapper(private val locale: Locale) {
    fun map(from: DoctorData) = from.run {
        MinimalDoctorUI(
            id = id.toIntOrNull() ?: -1,
            name = from.name.getWithLanguage(locale),
            profileImage = profileImage,
            rating = rating.toFloat(),
            specialties = from.displaySpecialties(),
            workPlace = workPlace.getWithLanguage(locale),
            numberOfCases = numberOfCases,
        )
    }
}
