/*
 * Carries the single keyword sent when asking for search suggestions.
 */
package com.galvara.core.model.search

data class SearchSuggestionRequest(
    val keyword: String,
)
