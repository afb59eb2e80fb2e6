/*
 * Groups keyword items under one category, together with that category's list of labels.
 */
package com.galvara.core.configuration.model

data class SearchByCategoryConfiguration(
    val category: String,
    val label: List<Label>,
    val items: List<CategoryKeyword>,
)
