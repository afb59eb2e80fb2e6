/*
 * Reads and writes a FacialVerificationStrategy as JSON text through one reflection-based Moshi
 * adapter. The adapter is created once and reused by both conversions.
 */
package com.galvara.core.configuration.converter

import com.galvara.core.configuration.model.FacialVerificationStrategy
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import org.json.JSONException

object FacialStrategyStrategyConverter {
    private val adapter = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
        .adapter(FacialVerificationStrategy::class.java)

    fun convertFrom(json: String?): FacialVerificationStrategy =
        if (json.isNullOrEmpty()) {
            throw JSONException("can not parse FacialVerificationStrategy object")
        } else {
            // fromJson returns null for the JSON literal null, so that input raises the same
            // JSONException as empty text. Malformed JSON surfaces as Moshi's own exception
            // instead.
            adapter.fromJson(json)
                ?: throw JSONException("can not parse FacialVerificationStrategy object")
        }

    fun convertToRaw(facialVerificationStrategy: FacialVerificationStrategy): String =
        adapter.toJson(facialVerificationStrategy)
}
