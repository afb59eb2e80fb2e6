/*
 * Singleton serializer for DoctorAvailableTimeslotResponse whose adapter comes from Moshi with
 * KotlinJsonAdapterFactory, which maps JSON fields onto the Kotlin constructor parameters by
 * reflection.
 */
package com.galvara.core.model.doctor.calendar

import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

import app.core.JsonSerializer
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi

object DoctorAvailableTimeslotResponseConverter : JsonSerializer<DoctorAvailableTimeslotResponse>() {
    /**
     * The custom getter runs on every access, so each read builds a new Moshi instance and
     * adapter.
     */
    override val adapter: JsonAdapter<DoctorAvailableTimeslotResponse>
        get() = Moshi.Builder().addLast(KotlinJsonAdapterFactory()).build().adapter(DoctorAvailableTimeslotResponse::class.java)
}
