/*
 * Turns JSON text into GetNativeScreenInfo and back, using one Moshi adapter built once with
 * Kotlin reflection support.
 */
package com.galvara.fit.model

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import org.json.JSONException

object GetNativeScreenInfoConverter {
    private val adapter = Moshi.Builder()
        .add(KotlinJsonAdapterFactory()).build()
        .adapter(GetNativeScreenInfo::class.java)

    fun convertFrom(response: String?): GetNativeScreenInfo {
        // A null or empty string, or JSON that parses to null, throws the same JSONException, so a
        // caller never gets null back.
        return if (response != null && response.isNotEmpty()) {
            adapter.fromJson(response) ?: throw JSONException("can not parse GetNativeScreenInfo object")
        } else throw JSONException("can not parse GetNativeScreenInfo object")
    }

    fun convertToRaw(guide: GetNativeScreenInfo): String {
        return adapter.toJson(guide)
    }
}
