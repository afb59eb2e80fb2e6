/*
 * Sealed result type for a schedule lookup. Each subclass fixes its ResponseType, whose string is
 * the "__type" label that TimeSlotResponseConverter uses to pick the subclass.
 */
package com.galvara.core.model.doctor.calendar

import com.google.gson.annotations.SerializedName
import com.squareup.moshi.Json

sealed class TimeSlotResponse(
    @Json(name = "__type")
    val responseType: ResponseType
) {
    /**
     * The type strings are the exact JSON labels used on the wire, so renaming a constant is
     * harmless, but changing a string breaks matching.
     */
    enum class ResponseType(val type: String) {
        GET_AVAILABLE_SCHEDULES_SUCCEEDED("GET_AVAILABLE_DOCTOR_SCHEDULES_SUCCEEDED"),
        GET_AVAILABLE_SCHEDULES_ERROR("GET_AVAILABLE_DOCTOR_SCHEDULES_ERROR")
    }

    class GetTimeSlotFailed : TimeSlotResponse(ResponseType.GET_AVAILABLE_SCHEDULES_ERROR)

    /**
     * Moshi maps this by property name, and "schedules" happens to match the Gson key as well.
     */
    data class GetTimeSlotSuccess(
        @SerializedName("schedules")
        val schedules: List<TimeSlot>
    ) : TimeSlotResponse(ResponseType.GET_AVAILABLE_SCHEDULES_SUCCEEDED)
}
