/*
 * Flat, display-ready doctor values: specialties are plain strings and the fee is a Float, unlike
 * Doctor, and nothing here is Parcelable.
 */
package com.galvara.core.model.doctor

data class DefaultDoctorViewItem(
    val id: String,
    val name: String,
    val profileImage: String,
    val rating: Double,
    val availableLanguages: String,
    val specialties: List<String>,
    val primarySpecialty: String,
    val workPlace: String,
    val numberOfCases: Int,
    val consultationFee: Float,
    val consultationDuration: Int
)
