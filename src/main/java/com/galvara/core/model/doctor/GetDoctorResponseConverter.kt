/*
 * Turns JSON into one of four LegacyDoctorListResponse subtypes, covering instant and scheduled
 * doctor lists, each in a success and a failure form. The subtype is picked by a label registered
 * with Moshi's polymorphic factory. A reflection-based Kotlin adapter is added last, so that it
 * fills in the chosen subtype's fields.
 */
package com.galvara.core.model.doctor

import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import app.core.JsonSerializer

/**
 * Because adapter is a getter, every access builds a new Moshi instance. A label that has not been
 * registered makes Moshi throw a JsonDataException.
 */
object GetDoctorResponseConverter : JsonSerializer<LegacyDoctorListResponse>() {
    // The response subtype is chosen by the value of its "message" field.
    override val adapter: JsonAdapter<LegacyDoctorListResponse> get() = Moshi.Builder().add(PolymorphicJsonAdapterFactory.of(LegacyDoctorListResponse::class.java, "message")
        .withSubtype(LegacyDoctorListResponse.InstantLegacyDoctorSuccess::class.java, LegacyDoctorListResponse.ResponseType.GET_INSTANT_DOCTOR_SUCCESS.type)
        .withSubtype(LegacyDoctorListResponse.InstantLegacyDoctorFailed::class.java, LegacyDoctorListResponse.ResponseType.GET_INSTANT_DOCTOR_ERROR.type)
        .withSubtype(LegacyDoctorListResponse.ScheduleLegacyDoctorSuccess::class.java, LegacyDoctorListResponse.ResponseType.GET_SCHEDULE_DOCTOR_SUCCESS.type)
        .withSubtype(LegacyDoctorListResponse.ScheduleLegacyDoctorFailed::class.java, LegacyDoctorListResponse.ResponseType.GET_SCHEDULE_DOCTOR_ERROR.type))
        .addLast(KotlinJsonAdapterFactory())
        .build().adapter(LegacyDoctorListResponse::class.java)
}
