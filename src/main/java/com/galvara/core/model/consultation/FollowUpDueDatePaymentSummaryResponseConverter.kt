/*
 * Builds the Moshi adapter that turns a follow-up payment summary response into the matching
 * FollowUpDueDatePaymentSummary subtype. The polymorphic factory reads the "__type" field and
 * looks its value up among the labels taken from ResponseType. It then hands the rest of the
 * object to the reflective Kotlin adapter for that subtype; addLast keeps that reflective factory
 * behind the others. LocalizedStringAdapter is registered first, so Moshi consults it before the
 * later factories. A "__type" value not registered here makes decoding fail with a
 * JsonDataException.
 */
package com.galvara.core.model.consultation

import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

import app.core.JsonSerializer
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory

/**
 * The adapter getter builds a new Moshi instance and adapter on every access rather than caching
 * one. When encoding, Moshi writes the first label registered for a class, so the original labels
 * are emitted rather than the V2 ones.
 */
object FollowUpDueDatePaymentSummaryResponseConverter : JsonSerializer<FollowUpDueDatePaymentSummary>() {

    // Both the original and the V2 type names map onto the same subtypes.
    override val adapter: JsonAdapter<FollowUpDueDatePaymentSummary>
        get() = Moshi.Builder()
            .add(LocalizedStringAdapter)
            .add(
                PolymorphicJsonAdapterFactory.of(
                    FollowUpDueDatePaymentSummary::class.java,
                    "__type"
                )
                    .withSubtype(
                        FollowUpDueDatePaymentSummary.FollowUpDetails::class.java,
                        FollowUpDueDatePaymentSummary.ResponseType.SUCCESS.type
                    )
                    .withSubtype(
                        FollowUpDueDatePaymentSummary.AppointmentNotFound::class.java,
                        FollowUpDueDatePaymentSummary.ResponseType.APPOINTMENT_NOT_FOUND.type
                    )
                    .withSubtype(
                        FollowUpDueDatePaymentSummary.FollowUpIsAlreadyPaid::class.java,
                        FollowUpDueDatePaymentSummary.ResponseType.ALREADY_PAID.type
                    )
                    .withSubtype(
                        FollowUpDueDatePaymentSummary.FollowUpPaymentIsNotReady::class.java,
                        FollowUpDueDatePaymentSummary.ResponseType.PAYMENT_IS_NOT_READY.type
                    )
                    .withSubtype(
                        FollowUpDueDatePaymentSummary.FollowUpPaymentIsExpire::class.java,
                        FollowUpDueDatePaymentSummary.ResponseType.PAYMENT_IS_EXPIRED.type
                    )
                    .withSubtype(
                        FollowUpDueDatePaymentSummary.FollowUpDetails::class.java,
                        FollowUpDueDatePaymentSummary.ResponseType.SUCCESS_V2.type
                    )
                    .withSubtype(
                        FollowUpDueDatePaymentSummary.FollowUpIsAlreadyPaid::class.java,
                        FollowUpDueDatePaymentSummary.ResponseType.ALREADY_PAID_V2.type
                    )
                    .withSubtype(
                        FollowUpDueDatePaymentSummary.AppointmentNotFound::class.java,
                        FollowUpDueDatePaymentSummary.ResponseType.NOT_FOUND_V2.type
                    )
                    .withSubtype(
                        FollowUpDueDatePaymentSummary.FollowUpPaymentIsExpire::class.java,
                        FollowUpDueDatePaymentSummary.ResponseType.EXPIRED_V2.type
                    )
            )
            .addLast(KotlinJsonAdapterFactory())
            .build()
            .adapter(FollowUpDueDatePaymentSummary::class.java)
}
