/*
 * Converts an array of SearchByCategoryConfiguration from JSON text, from decoded JSON values and
 * back to text, all through one shared Moshi adapter.
 */
package com.galvara.core.configuration.converter

import com.galvara.core.configuration.model.SearchByCategoryConfiguration
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import org.json.JSONException

object SearchByCategoryConverter {
    /**
     * Moshi handles the array itself and uses the reflection factory for each element.
     */
    private val adapter = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
        .adapter(Array<SearchByCategoryConfiguration>::class.java)

    /**
     * The empty check applies to the string, so "[]" (two characters) passes it and returns a
     * zero-length array rather than throwing.
     */
    fun convertFrom(json: String?): Array<SearchByCategoryConfiguration> =
        if (json.isNullOrEmpty()) {
            throw JSONException("can not parse SearchByCategoryConfiguration object")
        } else {
            adapter.fromJson(json)
                ?: throw JSONException("can not parse SearchByCategoryConfiguration object")
        }

    fun convertFromValue(value: Any?): Array<SearchByCategoryConfiguration> =
        adapter.fromJsonValue(value)
            ?: throw JSONException("can not parse SearchByCategoryConfiguration object")

    fun convertToRaw(searchByCategoryConfiguration: Array<SearchByCategoryConfiguration>): String =
        adapter.toJson(searchByCategoryConfiguration)
}
