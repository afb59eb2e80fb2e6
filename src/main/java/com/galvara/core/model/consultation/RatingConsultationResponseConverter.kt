/*
 * Builds the Moshi adapter for rating-consultation responses and picks the subclass from the JSON
 * "__type" label. The success label maps to RatingConsultationSuccess and the error label maps to
 * RatingConsultationFailed.
 */
package com.galvara.core.model.consultation

import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

import app.core.JsonSerializer
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory

object RatingConsultationResponseConverter : JsonSerializer<RatingConsultationResponse>() {
    /**
     * This is a custom getter, so each read of adapter builds a new Moshi instance and a new
     * adapter.
     */
    override val adapter: JsonAdapter<RatingConsultationResponse> get() {

        val ratingConsultationResponseAdapter = Moshi.Builder()
                .add(
                        PolymorphicJsonAdapterFactory.of(RatingConsultationResponse::class.java, "__type")
                                .withSubtype(RatingConsultationResponse.RatingConsultationSuccess::class.java, RatingConsultationResponse.ResponseType.CREATE_APPOINTMENT_FEEDBACK_SUCCEEDED.type)
                                .withSubtype(RatingConsultationResponse.RatingConsultationFailed::class.java, RatingConsultationResponse.ResponseType.CREATE_APPOINTMENT_FEEDBACK_ERROR.type)
                )

        // The reflective Kotlin factory is added last so that the polymorphic factory handles the
        // base type first. An unlisted label makes the polymorphic adapter throw.
        return ratingConsultationResponseAdapter.addLast(KotlinJsonAdapterFactory()).build().adapter(RatingConsultationResponse::class.java)
    }
}
