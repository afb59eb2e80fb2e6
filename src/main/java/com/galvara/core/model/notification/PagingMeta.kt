/*
 * Holds paging details: total record count, current page number and page size.
 */
package com.galvara.core.model.notification

data class PagingMeta(
    val totalRecord: Int,
    val currentPage: Int,
    val size: Int
)
