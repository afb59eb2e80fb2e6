/*
 * Holds one page of doctors plus paging metadata, which Moshi reads from the JSON key
 * pagingMetaData.
 */
package com.galvara.core.model.doctor

import com.squareup.moshi.Json

data class DoctorPageData(
    @Json(name = "pagingMetaData")
    val paginationMeta: PaginationMeta,
    val doctors: List<DoctorData>,
    val hasNextPage: Boolean? = null
)
