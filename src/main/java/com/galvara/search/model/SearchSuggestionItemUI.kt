/*
 * Pairs the user's search keyword with one suggested keyword.
 */
package com.galvara.search.model

data class SearchSuggestionItemUI(
    val searchKeyword: String,
    val suggestionKeyword: String
)
