/*
 * Holds a doctor's name, specialty and image URL as non-null strings.
 */
package com.galvara.core.model.activities

data class ActivityDoctorInfo(
    val doctorName: String,
    val doctorSpecialty: String,
    val doctorImageUrl: String,
)
