/*
 * Holds one doctor search outcome: the keyword, a doctor count and doctor rows.
 */
package com.galvara.search.model

data class DoctorSearchResultUI(
    val keyword: String,
    val numberOfDoctors: Int,
    val doctors: List<SearchDoctorUI>
)
