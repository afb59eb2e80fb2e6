/*
 * Reads one OpenNativeScreenPayload from a JSON object string and writes it back, through one
 * Moshi adapter that is built when the object is first used.
 */
package com.galvara.fit.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import org.json.JSONException

object OpenNativeScreenPayloadConverter {

    /**
     * Kotlin reflection lets Moshi call the data-class constructor, so a missing non-null field
     * makes fromJson throw.
     */
    private val adapter: JsonAdapter<OpenNativeScreenPayload> =
        Moshi
            .Builder()
            .add(KotlinJsonAdapterFactory())
            .build()
            .adapter(OpenNativeScreenPayload::class.java)

    fun convertFrom(json: String?): OpenNativeScreenPayload {
        // Null or empty text is rejected before Moshi sees it.
        return if (json != null && json.isNotEmpty()) {
            adapter.fromJson(json) ?: throw JSONException("can not parse OpenNativeScreenPayload object")
        } else {
            throw JSONException("can not parse OpenNativeScreenPayload object")
        }
    }

    fun convertToRaw(payload: OpenNativeScreenPayload): String {
        return adapter.toJson(payload)
    }

}
