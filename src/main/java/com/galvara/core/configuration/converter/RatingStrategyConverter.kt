/*
 * Turns a RatingStrategy to and from JSON text using a single reflection-based Moshi adapter held
 * by the object.
 */
package com.galvara.core.configuration.converter

import com.galvara.core.configuration.model.RatingStrategy
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import org.json.JSONException

object RatingStrategyConverter {
    private val adapter = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
        .adapter(RatingStrategy::class.java)

    fun convertFrom(json: String?): RatingStrategy =
        if (json.isNullOrEmpty()) {
            // Null or empty text throws JSONException here without reaching Moshi, and a parsed
            // null throws the same way.
            throw JSONException("can not parse RatingStrategy object")
        } else {
            adapter.fromJson(json) ?: throw JSONException("can not parse RatingStrategy object")
        }

    fun convertToRaw(ratingStrategy: RatingStrategy): String = adapter.toJson(ratingStrategy)
}
