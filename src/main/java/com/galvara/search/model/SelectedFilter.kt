/*
 * Carries one chosen filter, its operator and value, and its filter group.
 */
package com.galvara.search.model

data class SelectedFilter(
    val title:          String,
    val operator:       String,
    val value:          String,
    val filterGroupRef: String,
)
