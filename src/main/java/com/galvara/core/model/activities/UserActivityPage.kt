/*
 * Pairs mixed activity events with their page's pagination metadata.
 */
package com.galvara.core.model.activities

import com.galvara.core.model.page.PaginationMeta

data class UserActivityPage(
    val pageMetaData: PaginationMeta,
    val userActivityEvents: List<UserActivityEvent>
)
