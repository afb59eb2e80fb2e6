/*
 * Moshi's @Json names read JSON keys keyword and keywords into searchKeyword and
 * suggestedKeywords.
 */
package com.galvara.core.model.search

import com.squareup.moshi.Json

data class SearchSuggestionResponse(
    @Json(name = "keyword")
    val searchKeyword: String,
    @Json(name = "keywords")
    val suggestedKeywords: List<String>,
)
