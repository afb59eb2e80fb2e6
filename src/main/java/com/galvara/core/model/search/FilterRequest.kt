/*
 * Holds one search filter as a field, an operator and a value, all plain strings.
 */
package com.galvara.core.model.search

data class FilterRequest(
    val field: String,
    val operator: String,
    val value: String,
)
