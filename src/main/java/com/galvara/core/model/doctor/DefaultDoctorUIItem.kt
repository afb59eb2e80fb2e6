/*
 * Holds doctor details prepared for display, with languages kept as one string while specialties
 * and privilege logos are lists.
 */
package com.galvara.core.model.doctor

data class DefaultDoctorUIItem(
    val id: String,
    val name: String,
    val profileImage: String,
    val rating: Double,
    val availableLanguages : String,
    val specialties: List<String>,
    val primarySpecialty: String,
    val workPlace: String,
    val numberOfCases: Int,
    val consultationFee: Float,
    val consultationDuration: Int,
    val privilegeLogo: List<String>
)
