/*
 * Converts a doctor detail response into DoctorData by passing fields by position, so the argument
 * order must match DoctorData's constructor. Free-text fields go through localized, which makes
 * one MultiLanguageString per listed language, each with the same text. Channel strings are
 * filtered down to known consultation types.
 */
package com.galvara.core.model.doctor

object DoctorDiscoveryDetailResponseToDoctorDataMapper {

    fun map(from: DoctorDiscoveryDetailResponse): DoctorData {
        // With no languages the specialty gets an empty code; otherwise it gets the first language
        // as given, not lowercased as localized does.
        val primaryLanguage = from.languages.firstOrNull().orEmpty()
        // Each insurance's list index becomes its PrivilegeData's first argument. Channels match
        // case-insensitively, so ["Video", "sms"] yields a single VIDEO entry, and unknown names
        // are dropped.
        return DoctorData(
            from.doctorId,
            from.supportedInsurances.mapIndexed { index, insurance ->
                PrivilegeData(index, insurance.code, "", insurance.logoUrl, "", 0.0)
            },
            from.languages,
            from.caseCount,
            from.consultationDurationMinutes,
            from.price,
            from.displayName.localized(from.languages),
            from.profileImageUrl,
            from.rating,
            listOf(
                SpecialtyData(
                    from.specialty,
                    primaryLanguage,
                    from.departmentId
                )
            ),
            from.department.localized(from.languages),
            from.workplace.localized(from.languages),
            from.workExperiences.joinToString("\n").localized(from.languages),
            from.channels.mapNotNull { channel ->
                when (channel.lowercase()) {
                    "chat" -> com.galvara.core.model.consultation.ConsultationType.CHAT
                    "video" -> com.galvara.core.model.consultation.ConsultationType.VIDEO
                    "voice" -> com.galvara.core.model.consultation.ConsultationType.VOICE
                    else -> null
                }?.let(::ConsultationType)
            },
            from.consultingAreas,
            false,
            from.subspecialties
        )
    }

    // Without any languages, a single entry with an empty language code is produced.
    private fun String.localized(languages: List<String>): List<MultiLanguageString> {
        val effectiveLanguages = languages.ifEmpty { listOf("") }
        // For example, languages ["EN", "th"] with text "Clinic" give ("en", "Clinic") and ("th",
        // "Clinic").
        return effectiveLanguages.map { language ->
            MultiLanguageString(language.lowercase(), this)
        }
    }
}
