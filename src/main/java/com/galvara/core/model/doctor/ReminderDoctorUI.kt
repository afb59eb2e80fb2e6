/*
 * Holds four strings for a reminder's doctor: usid, name, profile image and primary specialty.
 */
package com.galvara.core.model.doctor

data class ReminderDoctorUI(
    val usid: String,
    val name: String,
    val profileImage: String,
    val primarySpecialty: String
)
