/*
 * Doctor on a follow-up booking; rating takes its default when the decoded JSON omits it.
 */
package com.galvara.core.model.consultation

data class FollowUpDoctorDetail(
    @LocalizedString val doctorName: String,
    val doctorImageUrl: String,
    val rating: String = ""
)
