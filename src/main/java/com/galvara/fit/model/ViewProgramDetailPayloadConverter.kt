/*
 * Converts ViewProgramDetailPayload to and from JSON text with one Moshi adapter, built on first
 * access to the object and shared by both methods.
 */
package com.galvara.fit.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.io.IOException
import org.json.JSONException

object ViewProgramDetailPayloadConverter {
    private val adapter: JsonAdapter<ViewProgramDetailPayload> =
        Moshi.Builder().add(KotlinJsonAdapterFactory()).build().adapter<ViewProgramDetailPayload>(
            ViewProgramDetailPayload::class.java
        )

    @Throws(IOException::class, JSONException::class)
    fun convertFrom(json: String?): ViewProgramDetailPayload {
        // Null or empty input throws JSONException before Moshi runs, but whitespace-only text
        // still reaches the adapter.
        val data: ViewProgramDetailPayload? = if (json != null && json.isNotEmpty()) {
            adapter.fromJson(json)
        } else {
            throw JSONException("can not parse ViewProgramDetailPayload object")
        }

        // The adapter returns null for the JSON literal null, and that case also becomes a
        // JSONException.
        if (data == null) {
            throw JSONException("can not parse ViewProgramDetailPayload object")
        } else {
            return data
        }
    }

    fun convertToRaw(payload: ViewProgramDetailPayload): String {
        return adapter.toJson(payload)
    }
}
