/*
 * Holds one doctor's detail as flat fields. These cover names, image, specialties, channels,
 * workplaces, fee, rating and the instant-meeting start and end kept as strings.
 */
package com.galvara.core.model.doctor

/**
 * Every property is non-null and has no default, so all eighteen values must be supplied.
 */
data class LegacyDoctorDetail(
    val id: Int,
    val usid: String,
    val name: List<Name>,
    val profileImage: String,
    val specialties: List<Specialty>,
    val channels: List<Channel>,
    val workPlace: List<WorkPlace>,
    val consultationCase: Int,
    val rating: Double,
    val availableLanguage: List<String>,
    val consultationFee: Double,
    val consultationDuration: Int,
    val associatePrivileges: List<Privilege>,
    val score: Double,
    val instantMeetEndAt: String,
    val instantMeetStartAt: String,
    val ranked: Int,
    val iRanked: Int
)
