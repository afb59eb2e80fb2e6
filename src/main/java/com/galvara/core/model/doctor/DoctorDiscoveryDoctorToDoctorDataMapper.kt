/*
 * Converts a discovery doctor into the app's DoctorData shape. map copies counts, price and rating
 * across directly and turns each supported insurance into a PrivilegeData whose id is its list
 * index. Display name, department and workplace are wrapped in per-language entries through
 * localized. Fields the discovery record lacks are filled with empty strings, zero, empty lists or
 * false.
 */
package com.galvara.core.model.doctor

object DoctorDiscoveryDoctorToDoctorDataMapper {

    fun map(from: DoctorDiscoveryDoctor): DoctorData {
        // Example: insurances [A, B] become privileges with ids 0 and 1, and languages ["EN",
        // "FR"] give name entries coded "en" and "fr". The single specialty takes the first code
        // unlowered ("EN"), or an empty code when there are no languages.
        return DoctorData(
            id = from.doctorId,
            privileges = from.supportedInsurances.mapIndexed { index, insurance ->
                PrivilegeData(
                    id = index,
                    name = insurance.code,
                    description = "",
                    imageUrl = insurance.logoUrl,
                    benefit = "",
                    benefitDiscountPercent = 0.0,
                )
            },
            availableLanguages = from.languages,
            numberOfCases = from.caseCount,
            consultationDuration = from.consultationDurationMinutes,
            consultationFee = from.price,
            name = localized(from.languages, from.displayName),
            profileImage = from.profileImageUrl,
            rating = from.rating,
            specialties = listOf(
                SpecialtyData(
                    name = from.specialty,
                    langCode = from.languages.firstOrNull().orEmpty(),
                    id = 0,
                )
            ),
            primarySpecialty = localized(from.languages, from.department),
            workPlace = localized(from.languages, from.workplace),
            workExperience = localized(from.languages, ""),
            availableConsultationTypes = emptyList(),
            supportsScheduleBooking = false,
            subspecialties = from.subspecialties,
        )
    }

    // One entry per language code; a single entry with an empty code when no languages are given.
    private fun localized(languages: List<String>, value: String): List<MultiLanguageString> {
        val codes = languages.ifEmpty { listOf("") }
        return codes.map { code ->
            MultiLanguageString(
                langCode = code.lowercase(),
                name = value,
            )
        }
    }
}
