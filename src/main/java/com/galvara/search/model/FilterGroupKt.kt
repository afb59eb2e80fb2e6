/*
 * Links filter members to the current selection, either by testing membership or by converting a
 * member into a selection.
 */
@file:JvmName("FilterGroupKt")

package com.galvara.search.model

fun FilterMember.isSelected(selectedFilters: List<SelectedFilter>): Boolean {
    // Only title, operator and value are compared, so an identical member in another group also
    // counts as selected.
    return selectedFilters.firstOrNull {
        it.title == title && it.operator == operator && it.value == value
    } != null
}

/**
 * Passes this member's fields and the given group reference, in that order, to the SelectedFilter
 * constructor.
 */
fun FilterMember.toSelectedFilter(filterGroupRef: String): SelectedFilter {
    return SelectedFilter(
        title, operator, value, filterGroupRef
    )
}
