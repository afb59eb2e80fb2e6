/*
 * One filter choice made of an operator string, its value and localized labels.
 */
package com.galvara.core.configuration.model

data class FilterOption(
    val operator: String,
    val value: String,
    val label: List<Label>
)
