/*
 * Sealed result of a consultation rating call. Success carries no data and failure carries a
 * BaseMessage. Each subtype fixes its ResponseType, which is exposed under the Moshi name
 * "__type".
 */
package com.galvara.core.model.consultation

import com.galvara.core.model.BaseMessage
import com.squareup.moshi.Json

sealed class RatingConsultationResponse(
    @Json(name = "__type")
    val responseType: ResponseType
) {
    class RatingConsultationSuccess:
        RatingConsultationResponse(ResponseType.CREATE_APPOINTMENT_FEEDBACK_SUCCEEDED)

    data class RatingConsultationFailed(
        val message: BaseMessage
    ): RatingConsultationResponse(ResponseType.CREATE_APPOINTMENT_FEEDBACK_ERROR)

    /**
     * Each constant's type string equals the constant's own name.
     */
    enum class ResponseType(
        val type: String
    ) {
        CREATE_APPOINTMENT_FEEDBACK_SUCCEEDED ("CREATE_APPOINTMENT_FEEDBACK_SUCCEEDED"),
        CREATE_APPOINTMENT_FEEDBACK_ERROR ("CREATE_APPOINTMENT_FEEDBACK_ERROR")
    }
}
