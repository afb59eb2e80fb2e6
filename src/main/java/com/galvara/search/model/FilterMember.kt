/*
 * One selectable filter option, described as a title with an operator and a value.
 */
package com.galvara.search.model

data class FilterMember(
    val title: String,
    val operator: String,
    val value: String
)
