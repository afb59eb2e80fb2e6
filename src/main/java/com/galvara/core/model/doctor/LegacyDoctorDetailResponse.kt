/*
 * Wraps a doctor detail with its message and return type. The data field may be null.
 */
package com.galvara.core.model.doctor

data class LegacyDoctorDetailResponse(
    val message: String,
    val returnType: String,
    val data: LegacyDoctorDetail?
)
