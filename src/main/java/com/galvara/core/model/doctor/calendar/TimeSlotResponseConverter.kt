/*
 * Turns a TimeSlotResponse to and from JSON with Moshi, choosing the concrete subclass by the
 * value of the "__type" field. The adapter getter builds a new Moshi instance and adapter on every
 * access.
 */
package com.galvara.core.model.doctor.calendar

import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

import app.core.JsonSerializer

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory

object TimeSlotResponseConverter : JsonSerializer<TimeSlotResponse>() {

    override val adapter: JsonAdapter<TimeSlotResponse>
        get() = Moshi.Builder().add(
            PolymorphicJsonAdapterFactory.of(
                TimeSlotResponse::class.java,
                "__type"
            )
                .withSubtype(
                    TimeSlotResponse.GetTimeSlotSuccess::class.java,
                    TimeSlotResponse.ResponseType.GET_AVAILABLE_SCHEDULES_SUCCEEDED.type
                )
                .withSubtype(
                    TimeSlotResponse.GetTimeSlotFailed::class.java,
                    TimeSlotResponse.ResponseType.GET_AVAILABLE_SCHEDULES_ERROR.type
                )
        ).addLast(KotlinJsonAdapterFactory()).build().adapter(TimeSlotResponse::class.java)
}
