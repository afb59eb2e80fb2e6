/*
 * Pairs one search keyword with a list of FilterRequest conditions, which may be empty.
 */
package com.galvara.core.model.search

data class SearchRequest(
    val keyword: String,
    val filters: List<FilterRequest>,
)
