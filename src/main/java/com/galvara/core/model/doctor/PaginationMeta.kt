/*
 * Carries paging figures: a total count, a page number and a page size.
 */
package com.galvara.core.model.doctor

data class PaginationMeta(
    val total: Int,
    val page: Int,
    val size: Int
)
