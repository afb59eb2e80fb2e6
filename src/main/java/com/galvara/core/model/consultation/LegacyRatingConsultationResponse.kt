/*
 * Raw rating response holding message, return type and data, all non-null strings.
 */
package com.galvara.core.model.consultation

data class LegacyRatingConsultationResponse(
    val message: String,
    val returnType: String,
    val data: String
)
