/*
 * Turns a JSON array string into a list of GetNativeScreenInfoResponsePayload and back, using one
 * Moshi adapter that is built once and shared by both directions.
 */
package com.galvara.fit.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import org.json.JSONException
import java.lang.reflect.ParameterizedType

object GetNativeScreenInfoResponsePayloadConverter {

    /**
     * Generics are erased at runtime, so the list's element type is spelled out here for Moshi to
     * know what each array entry becomes.
     */
    private val listType: ParameterizedType = Types.newParameterizedType(
        MutableList::class.java,
        GetNativeScreenInfoResponsePayload::class.java
    )
    private val adapter: JsonAdapter<List<GetNativeScreenInfoResponsePayload>> =
        Moshi
            .Builder()
            .add(KotlinJsonAdapterFactory())
            .build().adapter(listType)

    fun convertFrom(json: String?): List<GetNativeScreenInfoResponsePayload> {
        return if (json != null && json.isNotEmpty()) {
            // A literal JSON null makes fromJson return null, which gets the same exception as
            // null or empty input.
            adapter.fromJson(json) ?: throw JSONException("can not parse List<ViewProgramDetailResponsePayload> object")
        } else {
            throw JSONException("can not parse List<ViewProgramDetailResponsePayload> object")
        }
    }

    fun convertToRaw(payload: List<GetNativeScreenInfoResponsePayload>): String {
        return adapter.toJson(payload)
    }

}
