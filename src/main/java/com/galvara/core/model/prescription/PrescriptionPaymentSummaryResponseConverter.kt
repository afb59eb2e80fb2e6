/*
 * Builds the Moshi adapter that decodes prescription payment summary JSON into one of the
 * PrescriptionPaymentSummary subtypes. A polymorphic factory reads the type label and looks up the
 * subtype registered for it. It then hands that subtype's fields to the Kotlin reflection adapter.
 * Several labels share a subtype, so the confirmation and plain forms of the not-found,
 * already-paid and invalid-user responses decode to the same class.
 */
package com.galvara.core.model.prescription

import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import app.core.JsonSerializer

object PrescriptionPaymentSummaryResponseConverter :
    JsonSerializer<PrescriptionPaymentSummary>() {

    // Picks the response subtype from the "__type" field of the payload
    override val adapter: JsonAdapter<PrescriptionPaymentSummary> get() {
        // The getter builds a new Moshi instance and adapter on every access, so nothing is cached
        // between calls. The polymorphic factory is added ahead of KotlinJsonAdapterFactory, which
        // goes in with addLast, so the polymorphic factory claims the base type while reflection
        // handles each concrete subtype. No default subtype is set, so a payload whose label
        // matches none of the registered values fails to decode.
        val moshi = Moshi.Builder().add(
            PolymorphicJsonAdapterFactory.of(
                PrescriptionPaymentSummary::class.java,
                "__type"
            )
                .withSubtype(
                    PrescriptionPaymentSummary.PrescriptionPaymentSummaryResponse::class.java,
                    PrescriptionPaymentSummary.ResponseType.SUCCESS.type
                )
                .withSubtype(
                    PrescriptionPaymentSummary.PrescriptionConfirmationPaymentSummaryResponse::class.java,
                    PrescriptionPaymentSummary.ResponseType.CONFIRMATION_SUCCESS.type
                )
                .withSubtype(
                    PrescriptionPaymentSummary.PrescriptionConfirmationPaymentSummaryExpired::class.java,
                    PrescriptionPaymentSummary.ResponseType.CONFIRMATION_PRESCRIPTION_EXPIRED.type
                )
                .withSubtype(
                    PrescriptionPaymentSummary.PrescriptionPaymentSummaryAlreadyPaid::class.java,
                    PrescriptionPaymentSummary.ResponseType.CONFIRMATION_ALREADY_PAID.type
                )
                .withSubtype(
                    PrescriptionPaymentSummary.PrescriptionPaymentSummaryRefCodeNotFound::class.java,
                    PrescriptionPaymentSummary.ResponseType.CONFIRMATION_NOT_FOUND.type
                )
                .withSubtype(
                    PrescriptionPaymentSummary.PrescriptionPaymentSummaryInvalidUser::class.java,
                    PrescriptionPaymentSummary.ResponseType.CONFIRMATION_INVALID_USER.type
                )
                .withSubtype(
                    PrescriptionPaymentSummary.PrescriptionPaymentSummaryRefCodeNotFound::class.java,
                    PrescriptionPaymentSummary.ResponseType.REF_CODE_NOT_FOUND.type
                )
                .withSubtype(
                    PrescriptionPaymentSummary.PrescriptionPaymentSummaryAlreadyPaid::class.java,
                    PrescriptionPaymentSummary.ResponseType.ALREADY_PAID.type
                )
                .withSubtype(
                    PrescriptionPaymentSummary.PrescriptionPaymentSummaryInvalidData::class.java,
                    PrescriptionPaymentSummary.ResponseType.INVALID_DATA.type
                )
                .withSubtype(
                    PrescriptionPaymentSummary.PrescriptionPaymentSummaryInvalidUser::class.java,
                    PrescriptionPaymentSummary.ResponseType.INVALID_USER.type
                )
        ).addLast(KotlinJsonAdapterFactory()).build()

        // Asking for the base class sends decoding through the label lookup. Asking for a subtype
        // directly would skip it, because the polymorphic factory only answers for the base type.
        return moshi.adapter(PrescriptionPaymentSummary::class.java)
    }
}
