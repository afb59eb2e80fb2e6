/*
 * Wraps the list of filters that make up the search filter configuration.
 */
package com.galvara.core.configuration.model

data class SearchFilterConfiguration(
    val filters: List<Filter>,
)
