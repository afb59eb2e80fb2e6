/*
 * Decodes LegacyRatingConsultationResponse with Moshi's reflective Kotlin adapter, which is
 * rebuilt on each access. Because all three fields are non-null, a missing or null field makes
 * decoding fail.
 */
package com.galvara.core.model.consultation

import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import app.core.JsonSerializer

object LegacyRatingConsultationResponseConverter : JsonSerializer<LegacyRatingConsultationResponse>() {

    override val adapter: JsonAdapter<LegacyRatingConsultationResponse>
        get() = Moshi.Builder().addLast(KotlinJsonAdapterFactory()).build().adapter(LegacyRatingConsultationResponse::class.java)

}
