/*
 * Sealed result of a doctor profile request: success carries LegacyDoctorData, failure has no
 * payload, and each variant pins its ResponseType, whose type string the converter uses to choose
 * that subclass.
 */
package com.galvara.core.model.doctor

import com.galvara.core.model.home.LegacyDoctorData
import com.squareup.moshi.Json

sealed class LegacyGetDoctorDetailResponse(@Json(name = "message") val responseType: ResponseType) {
    enum class ResponseType(val type: String) {
        GET_DOCTOR_DETAIL_SUCCESS("DOCTOR_PROFILE_SUCCEDDED"),

        GET_DOCTOR_DETAIL_ERROR("DOCTOR_PROFILE_ERROR"),
    }

    data class LegacyGetDoctorDetailResponseSuccess(
        val data: LegacyDoctorData
    ) : LegacyGetDoctorDetailResponse(ResponseType.GET_DOCTOR_DETAIL_SUCCESS)

    class LegacyGetDoctorDetailResponseFailed() : LegacyGetDoctorDetailResponse(ResponseType.GET_DOCTOR_DETAIL_ERROR)
}
