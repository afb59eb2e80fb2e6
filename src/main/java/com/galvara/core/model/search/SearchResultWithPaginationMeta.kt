/*
 * Bundles the searched keyword, its Doctor results and OffsetPaginationMeta into a single value.
 */
package com.galvara.core.model.search

import com.galvara.core.model.doctor.Doctor
import com.galvara.core.model.page.OffsetPaginationMeta

data class SearchResultWithPaginationMeta(
    val keyword: String,
    val paginationMeta: OffsetPaginationMeta,
    val results: List<Doctor>,
)
