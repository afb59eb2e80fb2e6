/*
 * Supplies the JsonSerializer base with a Moshi adapter for SearchSuggestionResponse, mapping its
 * Kotlin properties through reflection.
 */
package com.galvara.core.model.search.converters

import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

import app.core.JsonSerializer
import com.galvara.core.model.search.SearchSuggestionResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi

object SearchSuggestionResponseConverter : JsonSerializer<SearchSuggestionResponse>() {

    /**
     * The getter rebuilds Moshi on each read, with the reflective factory registered last.
     */
    override val adapter: JsonAdapter<SearchSuggestionResponse>
        get() = Moshi.Builder()
            .addLast(KotlinJsonAdapterFactory())
            .build()
            .adapter(SearchSuggestionResponse::class.java)
}
