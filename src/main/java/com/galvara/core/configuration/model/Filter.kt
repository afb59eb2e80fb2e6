/*
 * Filter on a named field, with localized labels and a list of selectable options.
 */
package com.galvara.core.configuration.model

data class Filter(
    val field: String,
    val label: List<Label>,
    val options: List<FilterOption>,
)
