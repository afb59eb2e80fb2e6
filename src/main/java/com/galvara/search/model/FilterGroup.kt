/*
 * Groups filter members under a title and a reference string naming the group.
 */
package com.galvara.search.model

data class FilterGroup(
    val groupTitle: String,
    val groupFilterRef: String,
    val members: List<FilterMember>
)
