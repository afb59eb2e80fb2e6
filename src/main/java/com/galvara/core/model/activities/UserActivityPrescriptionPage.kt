/*
 * Pairs one page of prescription activity events with that page's pagination metadata.
 */
package com.galvara.core.model.activities

import com.galvara.core.model.page.PaginationMeta

data class UserActivityPrescriptionPage(
    val pageMetaData: PaginationMeta,
    val userActivityEvents: List<UserActivityEvent.Prescription>
)
