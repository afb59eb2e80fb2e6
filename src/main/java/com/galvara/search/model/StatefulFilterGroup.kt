package com.galvara.search.model

//
// Pairs a [FilterGroup] definition with the filters currently selected in it.
//
data class StatefulFilterGroup(
    val filterGroup:      FilterGroup,
    val selectedFilters:  List<SelectedFilter>,
)
