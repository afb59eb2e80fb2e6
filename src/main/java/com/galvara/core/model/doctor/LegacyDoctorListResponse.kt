/*
 * Models the result of a doctor listing request as a sealed hierarchy: instant and scheduled
 * listings each have a success variant carrying HomeDoctorData and a failure variant with no
 * payload. Each variant passes a fixed ResponseType to the superclass constructor, so the tag
 * always matches the subclass.
 */
package com.galvara.core.model.doctor

import com.galvara.core.model.home.HomeDoctorData
import com.squareup.moshi.Json

sealed class LegacyDoctorListResponse(@Json(name = "message") val responseType: ResponseType) {
    /**
     * The type strings are the exact values expected in the "message" field, spelling included, so
     * they must not be corrected or trimmed.
     */
    enum class ResponseType(val type: String) {
        GET_INSTANT_DOCTOR_SUCCESS("DOCTOR_LISTING_SUCCEDDED"),

        GET_INSTANT_DOCTOR_ERROR("DOCTOR_LISTING_ERROR"),

        GET_SCHEDULE_DOCTOR_SUCCESS("GET_SCHEDULED_DOCTOR_SUCCESS"),

        GET_SCHEDULE_DOCTOR_ERROR("GET_SCHEDULED_DOCTOR_ERROR")
    }

    data class InstantLegacyDoctorSuccess(
        val data: HomeDoctorData
    ) : LegacyDoctorListResponse(ResponseType.GET_INSTANT_DOCTOR_SUCCESS)

    /**
     * Carries no data, so a failed instant listing keeps only its tag.
     */
    class InstantLegacyDoctorFailed : LegacyDoctorListResponse(ResponseType.GET_INSTANT_DOCTOR_ERROR)

    data class ScheduleLegacyDoctorSuccess(
        val data: HomeDoctorData
    ) : LegacyDoctorListResponse(ResponseType.GET_SCHEDULE_DOCTOR_SUCCESS)

    class ScheduleLegacyDoctorFailed : LegacyDoctorListResponse(ResponseType.GET_SCHEDULE_DOCTOR_ERROR)
}
