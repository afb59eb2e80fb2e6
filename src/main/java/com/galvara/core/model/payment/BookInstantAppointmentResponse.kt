/*
 * Models the four results of booking an instant appointment as a sealed hierarchy. Each subclass
 * fixes its ResponseType, whose type string is the "__type" value that
 * BookInstantAppointmentResponseConverter maps back to that subclass. Only Success carries data.
 */
package com.galvara.core.model.payment

import com.google.gson.annotations.SerializedName
import com.squareup.moshi.Json

sealed class BookInstantAppointmentResponse(@Json(name = "__type") val responseType: ResponseType) {

    data class Success(
        @SerializedName("bookingId")
        val bookingId: String
    ) : BookInstantAppointmentResponse(ResponseType.SUCCESS)

    class AlreadyPaid : BookInstantAppointmentResponse(ResponseType.ALREADY_PAID)

    class InvalidPaidToken : BookInstantAppointmentResponse(ResponseType.INVALID_PAID_TOKEN)

    class InvalidOrderNumber : BookInstantAppointmentResponse(ResponseType.INVALID_ORDER_NUMBER)

    /**
     * Each string must equal the server's "__type" value exactly, since the converter registers
     * one subtype per string.
     */
    enum class ResponseType(val type: String) {
        SUCCESS("BookInstantAppointment.InstantAppointment"),
        ALREADY_PAID("BookInstantAppointment.AlreadyPaid"),
        INVALID_PAID_TOKEN("BookInstantAppointment.InvalidPaidToken"),
        INVALID_ORDER_NUMBER("BookInstantAppointment.InvalidOrderNumber")
    }
}
