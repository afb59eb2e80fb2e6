/*
 * Models a doctor-listing reply as a sealed type chosen by the "message" string: ResponseResult
 * carries page data and DoctorPageFailed carries nothing.
 */
package com.galvara.core.model.doctor

import com.squareup.moshi.Json

sealed class DoctorListPageResponse(@Json(name = "message") val responseType: ResponseType) {

    enum class ResponseType(val type: String) {
        GET_DOCTOR_SUCCESS("DOCTOR_LISTING_SUCCEDDED"),
        GET_DOCTOR_ERROR("DOCTOR_LISTING_ERROR"),
        GET_SCHEDULE_DOCTOR_SUCCESS("GET_SCHEDULED_DOCTOR_SUCCESS"),
        GET_SCHEDULE_DOCTOR_ERROR("GET_SCHEDULED_DOCTOR_ERROR")
    }

    /**
     * Its responseType is fixed here, so scheduled-success replies also report GET_DOCTOR_SUCCESS.
     */
    data class ResponseResult(val data: DoctorPageData) : DoctorListPageResponse(ResponseType.GET_DOCTOR_SUCCESS)

    class DoctorPageFailed : DoctorListPageResponse(ResponseType.GET_DOCTOR_ERROR)
}
