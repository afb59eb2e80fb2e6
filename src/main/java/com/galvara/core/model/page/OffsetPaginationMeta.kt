/*
 * Offset pagination info: returned and total counts, page size, start offset.
 */
package com.galvara.core.model.page

data class OffsetPaginationMeta(
    val resultCount: Int,
    val totalResultCount: Int,
    val pageSize: Int,
    val offset: Int
)
