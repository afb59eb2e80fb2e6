/*
 * Display model for one doctor search result row.
 */
package com.galvara.search.model

/**
 * Because this is a data class, SearchDoctorUIDiff's equality check covers every field, including
 * both lists.
 */
data class SearchDoctorUI(
    val id: Int,
    val uuid: String,
    val name: String,
    val profileImage: String,
    val rating: Float,
    val availableLanguages: String,
    val specialties: List<String>,
    val workPlace: String,
    val numberOfCases: Int,
    val consultationFee: Float,
    val consultationDuration: Int,
    val privilegeLogo: List<String>,
    val specialtyDescription: String

)
