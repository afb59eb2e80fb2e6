package com.galvara.core.model.doctor

object DoctorDiscoveryDoctorToDoctorDataMapper {

    /**
     * Fields the discovery payload lacks become empty strings, empty lists, 0 or false. Privilege
     * ids are list positions, so the first insurance gets 0 and the second 1.
     */
    fun map(from: DoctorDiscoveryDoctor): DoctorData {
        // The specialty code is the first language code, or an empty string when languages is
        // empty.
        return DoctorData(
            id = from.doctorId,
            privilegeList = from.supportedInsurances.mapIndexed { index, insurance ->
                PrivilegeData(
                    id = index,
                    code = insurance.code,
                    name = "",
                    imageUrl = insurance.logoUrl,
                    clinicId = "",
                    consultationPrice = 0.0,
                )
            },
            languages = from.languages,
            caseLimit = from.caseCount,
            averageVisitDuration = from.consultationDurationMinutes,
            consultationPrice = from.price,
            name = localized(from.languages, from.displayName),
            avatarUrl = from.profileImageUrl,
            reviewRating = from.rating,
            specialtyList = listOf(
                SpecialtyData(
                    name = from.specialty,
                    code = from.languages.firstOrNull().orEmpty(),
                    id = 0,
                )
            ),
            department = localized(from.languages, from.department),
            workingAt = localized(from.languages, from.workplace),
            description = localized(from.languages, ""),
            acceptedLanguages = emptyList(),
            consultationChannels = emptyList(),
            isPractising = false,
            subspecialties = from.subspecialties,
        )
    }

    // One entry per language code; a single entry with an empty code when no languages are given.
    private fun localized(languages: List<String>, value: String): List<MultiLanguageString> {
        // Codes are lowercased: ["EN", "Th"] gives two entries, "en" and "th", both holding the
        // same value.
        val codes = languages.ifEmpty { listOf("") }
        return codes.map { code ->
            MultiLanguageString(
                code = code.lowercase(),
                name = value,
            )
        }
    }
}
