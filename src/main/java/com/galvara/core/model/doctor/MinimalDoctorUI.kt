/*
 * Plain holder of doctor fields for display, where rating and numberOfCases are nullable and
 * callers must handle their absence.
 */
package com.galvara.core.model.doctor

data class MinimalDoctorUI(
    val id: Int,
    val name: String,
    val profileImage: String,
    val rating: Float?,
    val specialties: List<String>,
    val workPlace: String,
    val numberOfCases :Int?
)
