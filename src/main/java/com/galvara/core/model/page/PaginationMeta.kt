/*
 * Page-number pagination info: total pages, total items, current page, page size.
 */
package com.galvara.core.model.page

data class PaginationMeta(
    val totalPage: Int,
    val total: Int,
    val page: Int,
    val size: Int
)
