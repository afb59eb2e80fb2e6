/*
 * Pairs one page of appointment activity events with that page's pagination metadata.
 */
package com.galvara.core.model.activities

import com.galvara.core.model.page.PaginationMeta

data class UserActivityAppointmentPage(
    val pageMetaData: PaginationMeta,
    val userActivityEvents: List<UserActivityEvent.Appointment>
)
