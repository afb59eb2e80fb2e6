/*
 * Parses payment summary JSON into a ConsultationPaymentSummary. Moshi reads the "__type" field to
 * choose the registered subtype, and the Kotlin reflection factory fills that subtype's fields.
 */
package com.galvara.core.model.consultation

import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

import app.core.JsonSerializer
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory

/**
 * The adapter is a getter, so each access builds a new Moshi instance. addLast keeps the
 * polymorphic factory ahead of reflection. A __type value that matches neither registered string
 * makes Moshi throw JsonDataException.
 */
object ConsultationPaymentSummaryResponseConverter
    : JsonSerializer<ConsultationPaymentSummary>() {

    // Picks the subtype from the "__type" discriminator of the response
    override val adapter: JsonAdapter<ConsultationPaymentSummary>
        get() = Moshi.Builder()
                .add(PolymorphicJsonAdapterFactory.of(ConsultationPaymentSummary::class.java, "__type")
                        .withSubtype(ConsultationPaymentSummary.ConsultationPaymentSummaryResponse::class.java, ConsultationPaymentSummary.ResponseType.SUCCESS.type)
                        .withSubtype(ConsultationPaymentSummary.ConsultationPaymentSummaryRefCodeNotFound::class.java, ConsultationPaymentSummary.ResponseType.REF_CODE_NOT_FOUND.type))
                .addLast(KotlinJsonAdapterFactory())
                .build()
                .adapter(ConsultationPaymentSummary::class.java)
}
