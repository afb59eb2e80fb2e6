/*
 * Gives the JsonSerializer base a Moshi adapter for the sealed SearchResponse hierarchy, picking
 * the concrete subclass from the JSON "__type" string. The polymorphic factory is added first so
 * it resolves SearchResponse itself. KotlinJsonAdapterFactory, added last, then builds the adapter
 * for whichever subtype was chosen.
 */
package com.galvara.core.model.search.converters

import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

import app.core.JsonSerializer
import com.galvara.core.model.search.SearchResponse
import com.galvara.core.model.search.SearchResponse.ResponseType.FAIL_INVALID_INPUT
import com.galvara.core.model.search.SearchResponse.ResponseType.SUCCESS_NO_RESULT
import com.galvara.core.model.search.SearchResponse.ResponseType.SUCCESS_WITH_RESULT
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory

object SearchResponseConverter : JsonSerializer<SearchResponse>() {

    override val adapter: JsonAdapter<SearchResponse>
        get() = Moshi.Builder().apply {
                // Each label comes from ResponseType.type. No default subtype is registered, so a
                // "__type" matching none of the three makes Moshi throw JsonDataException.
                add(
                    PolymorphicJsonAdapterFactory.of(SearchResponse::class.java, "__type")
                        .withSubtype(SearchResponse.SearchSuccess::class.java, SUCCESS_WITH_RESULT.type)
                        .withSubtype(SearchResponse.SearchNoResult::class.java, SUCCESS_NO_RESULT.type)
                        .withSubtype(SearchResponse.SearchFailInvalidInput::class.java, FAIL_INVALID_INPUT.type)
                )
            }
            .addLast(KotlinJsonAdapterFactory())
            .build()
            .adapter(SearchResponse::class.java)
}
