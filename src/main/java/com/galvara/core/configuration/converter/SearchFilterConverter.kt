/*
 * Converts a list of Filter objects from JSON text, from decoded JSON values and back to text,
 * sharing one adapter built at first use.
 */
package com.galvara.core.configuration.converter

import com.galvara.core.configuration.model.Filter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import org.json.JSONException

object SearchFilterConverter {
    /**
     * Types.newParameterizedType keeps the Filter element type that a plain class reference would
     * lose to erasure.
     */
    private val listType = Types.newParameterizedType(List::class.java, Filter::class.java)
    private val adapter: JsonAdapter<List<Filter>> = Moshi.Builder()
        .add(KotlinJsonAdapterFactory())
        .build()
        .adapter(listType)

    fun convertFrom(json: String?): List<Filter> =
        if (json.isNullOrEmpty()) {
            throw JSONException("can not parse List<Filter> object")
        } else {
            adapter.fromJson(json) ?: throw JSONException("can not parse List<Filter> object")
        }

    /**
     * Parses a value already decoded into maps and lists. With no empty check, an empty list value
     * yields an empty list.
     */
    fun convertFromValue(value: Any?): List<Filter> =
        adapter.fromJsonValue(value) ?: throw JSONException("can not parse List<Filter> object")

    fun convertToRaw(filters: List<Filter>): String = adapter.toJson(filters)
}
