/*
 * Models a doctor-detail reply as either a success that carries the DoctorData or a failure with
 * no data.
 */
package com.galvara.core.model.doctor

import com.squareup.moshi.Json

sealed class DoctorDetailResponse(
        @Json(name = "message")
        val responseType: ResponseType
) {

    data class ResponseResult(val data: DoctorData) : DoctorDetailResponse(ResponseType.GET_DOCTOR_DETAIL_SUCCESS)

    class DoctorDetailFailed : DoctorDetailResponse(ResponseType.GET_DOCTOR_DETAIL_ERROR)

    /**
     * The type strings are the "message" values that the converter maps to each subclass.
     */
    enum class ResponseType(val type: String) {
        GET_DOCTOR_DETAIL_SUCCESS("DOCTOR_PROFILE_SUCCEDDED"),
        GET_DOCTOR_DETAIL_ERROR("DOCTOR_PROFILE_ERROR")
    }
}
