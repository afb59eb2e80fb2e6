/*
 * Supplies JsonSerializer with a reflection-based Moshi adapter for the suggestion response; no
 * subtype handling is needed because it is a plain data class.
 */
package com.galvara.core.model.privilege.companyinfo

import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import app.core.JsonSerializer

object SearchCompanyInfoSuggestionResponseConverter : JsonSerializer<SearchCompanyInfoSuggestionResponse>() {

    /**
     * Builds a new adapter on every access. KotlinJsonAdapterFactory alone covers the nested
     * CompanyInfo list, including the nullable orgSymbolicName.
     */
    override val adapter: JsonAdapter<SearchCompanyInfoSuggestionResponse> get() {
        return Moshi.Builder()
            .addLast(KotlinJsonAdapterFactory())
            .build()
            .adapter(SearchCompanyInfoSuggestionResponse::class.java)
    }
}
