/*
 * One accepted insurance; the mapper uses code as the privilege name and logoUrl as its image.
 */
package com.galvara.core.model.doctor

data class DoctorDiscoverySupportedInsurance(
    val code: String,
    val logoUrl: String,
)
