/*
 * Converts ScreenClosedPayload to and from JSON text with one Moshi adapter, built on first access
 * to the object and shared by both methods.
 */
package com.galvara.fit.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.io.IOException
import org.json.JSONException

object ScreenClosedPayloadConverter {
    private val adapter: JsonAdapter<ScreenClosedPayload> =
        Moshi.Builder().add(KotlinJsonAdapterFactory()).build().adapter<ScreenClosedPayload>(
            ScreenClosedPayload::class.java
        )

    @Throws(IOException::class, JSONException::class)
    fun convertFrom(json: String?): ScreenClosedPayload {
        val data: ScreenClosedPayload? = if (json != null && json.isNotEmpty()) {
            // KotlinJsonAdapterFactory applies constructor defaults, so input that lacks data or
            // event still parses, with event set to "screenClosed".
            adapter.fromJson(json)
        } else {
            throw JSONException("can not parse ScreenClosedPayload object")
        }

        // The JSON literal null parses to null here and is rethrown as JSONException.
        if (data == null) {
            throw JSONException("can not parse ScreenClosedPayload object")
        } else {
            return data
        }
    }

    /**
     * A payload built without data serializes with event "screenClosed".
     */
    fun convertToRaw(payload: ScreenClosedPayload): String {
        return adapter.toJson(payload)
    }
}
