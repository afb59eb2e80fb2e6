/*
 * Supplies the JsonSerializer base with a Moshi adapter for PopularSearchListResponse, mapping its
 * Kotlin properties through reflection.
 */
package com.galvara.core.model.search.converters

import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

import app.core.JsonSerializer
import com.galvara.core.model.search.PopularSearchListResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi

object PopularSearchListResponseConverter : JsonSerializer<PopularSearchListResponse>() {

    /**
     * The custom getter builds a fresh Moshi instance on every read, with the reflective factory
     * placed after the built-in adapters.
     */
    override val adapter: JsonAdapter<PopularSearchListResponse>
        get() = Moshi.Builder()
            .addLast(KotlinJsonAdapterFactory())
            .build()
            .adapter(PopularSearchListResponse::class.java)
}
