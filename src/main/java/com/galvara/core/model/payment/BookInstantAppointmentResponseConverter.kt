/*
 * Builds the Moshi adapter that decodes a booking response into the matching
 * BookInstantAppointmentResponse subclass by reading its "__type" field. The polymorphic factory
 * is registered first so it claims the sealed base type, and the reflective Kotlin factory comes
 * last to read each concrete subclass.
 */
package com.galvara.core.model.payment

import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

import app.core.JsonSerializer
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory

object BookInstantAppointmentResponseConverter : JsonSerializer<BookInstantAppointmentResponse>() {

    /**
     * This is a getter, so every access builds a fresh Moshi instance and adapter rather than
     * reusing one.
     */
    override val adapter: JsonAdapter<BookInstantAppointmentResponse> get() {
        // No default subtype is set, so a "__type" label not registered here makes decoding fail.
        val moshi = Moshi.Builder()
            .add(
                PolymorphicJsonAdapterFactory.of(
                    BookInstantAppointmentResponse::class.java,
                    "__type"
                ).withSubtype(BookInstantAppointmentResponse.Success::class.java, BookInstantAppointmentResponse.ResponseType.SUCCESS.type)
                    .withSubtype(BookInstantAppointmentResponse.AlreadyPaid::class.java, BookInstantAppointmentResponse.ResponseType.ALREADY_PAID.type)
                    .withSubtype(BookInstantAppointmentResponse.InvalidPaidToken::class.java, BookInstantAppointmentResponse.ResponseType.INVALID_PAID_TOKEN.type)
                    .withSubtype(BookInstantAppointmentResponse.InvalidOrderNumber::class.java, BookInstantAppointmentResponse.ResponseType.INVALID_ORDER_NUMBER.type)
            )
        // addLast keeps the reflective factory behind the polymorphic one, so once the label has
        // picked a subclass its fields, such as bookingId, are read by reflection.
        return moshi.addLast(KotlinJsonAdapterFactory()).build().adapter(BookInstantAppointmentResponse::class.java)
    }
}
