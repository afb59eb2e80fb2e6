/*
 * Supplies the Moshi adapter for DoctorListPageResponse and picks the subtype from the JSON
 * "message" value. Listing and scheduled-doctor strings are both registered: success strings
 * decode to ResponseResult and error strings to DoctorPageFailed, so callers handle one success
 * shape and one failure shape. ConsultationTypeUpperCaseAdapter is added ahead of the reflective
 * Kotlin factory, so Moshi consults it first for the types it covers.
 */
package com.galvara.core.model.doctor

import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

import com.galvara.core.model.consultation.ConsultationTypeUpperCaseAdapter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory

import app.core.JsonSerializer

object DoctorListPageResponseConverter : JsonSerializer<DoctorListPageResponse>() {
    /**
     * The getter builds a fresh Moshi on each access; a message matching none of the four strings
     * fails parsing because no default subtype is registered.
     */
    override val adapter: JsonAdapter<DoctorListPageResponse>
        get() = Moshi.Builder()
            .add(
                PolymorphicJsonAdapterFactory.of(
                    DoctorListPageResponse::class.java,
                    "message" // the "message" field decides the subtype of object responses
                )
                    .withSubtype(
                        DoctorListPageResponse.ResponseResult::class.java,
                        DoctorListPageResponse.ResponseType.GET_DOCTOR_SUCCESS.type
                    )
                    .withSubtype(
                        DoctorListPageResponse.DoctorPageFailed::class.java,
                        DoctorListPageResponse.ResponseType.GET_DOCTOR_ERROR.type
                    )
                    .withSubtype(
                        DoctorListPageResponse.ResponseResult::class.java,
                        DoctorListPageResponse.ResponseType.GET_SCHEDULE_DOCTOR_SUCCESS.type
                    )
                    .withSubtype(
                        DoctorListPageResponse.DoctorPageFailed::class.java,
                        DoctorListPageResponse.ResponseType.GET_SCHEDULE_DOCTOR_ERROR.type
                    )
            )
            .add(ConsultationTypeUpperCaseAdapter)
            .addLast(KotlinJsonAdapterFactory())
            .build()
            .adapter(DoctorListPageResponse::class.java)
}
