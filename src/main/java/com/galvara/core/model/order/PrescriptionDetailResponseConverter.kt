/*
 * Builds the Moshi adapter that decodes PrescriptionDetailResponse by reading the "message" field
 * and choosing the subtype registered for that label. Both the English and Thai success labels
 * resolve to ResponseResult. KotlinJsonAdapterFactory is added last, so the polymorphic factory is
 * tried first and the reflective factory fills the remaining fields.
 */
package com.galvara.core.model.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import app.core.JsonSerializer

object PrescriptionDetailResponseConverter : JsonSerializer<PrescriptionDetailResponse>() {
    /**
     * This custom getter builds a new Moshi instance and adapter on every access.
     */
    override val adapter: JsonAdapter<PrescriptionDetailResponse>
        get() =
            Moshi
                .Builder()
                .add(
                    PolymorphicJsonAdapterFactory
                        .of(PrescriptionDetailResponse::class.java, "message")
                        .withSubtype(
                            PrescriptionDetailResponse.ResponseResult::class.java,
                            PrescriptionDetailResponse.ResponseType.SUCCESS.type,
                        ).withSubtype(
                            PrescriptionDetailResponse.ResponseResult::class.java,
                            PrescriptionDetailResponse.ResponseType.SUCCESS_TH.type,
                        ),
                ).addLast(KotlinJsonAdapterFactory())
                .build()
                .adapter(PrescriptionDetailResponse::class.java)
}
