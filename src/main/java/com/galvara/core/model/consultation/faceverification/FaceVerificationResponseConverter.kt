/*
 * Decodes a screenshot upload response into the matching FaceVerification subclass, chosen by the
 * string in its "__type" field.
 */
package com.galvara.core.model.consultation.faceverification

import app.core.JsonSerializer
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

object FaceVerificationResponseConverter : JsonSerializer<FaceVerification>() {
    /**
     * The custom getter builds a new Moshi instance and adapter on every access instead of caching
     * one. The polymorphic factory claims the sealed base type. KotlinJsonAdapterFactory is added
     * with addLast, so it only builds the concrete subclasses. No default is set, so a missing or
     * unregistered "__type" label makes decoding throw JsonDataException. For example, a body
     * tagged "AddConsultationScreenshot.Unauthorized" yields FaceVerificationUnauthorized.
     */
    override val adapter: JsonAdapter<FaceVerification> get() =
        Moshi
            .Builder()
            .add(
                PolymorphicJsonAdapterFactory
                    .of(FaceVerification::class.java, "__type")
                    .withSubtype(
                        FaceVerification.FaceVerificationResponse::class.java,
                        FaceVerification.ResponseType.SUCCESS.type,
                    ).withSubtype(
                        FaceVerification.FaceVerificationScreenshotAlreadyUploaded::class.java,
                        FaceVerification.ResponseType.ALREADY_UPLOADED.type,
                    ).withSubtype(
                        FaceVerification.FaceVerificationConsultationNotFound::class.java,
                        FaceVerification.ResponseType.CONSULTATION_NOT_FOUND.type,
                    ).withSubtype(
                        FaceVerification.FaceVerificationUnauthorized::class.java,
                        FaceVerification.ResponseType.UNAUTHORIZED.type,
                    )
            )
            .addLast(KotlinJsonAdapterFactory())
            .build()
            .adapter(FaceVerification::class.java)
}
