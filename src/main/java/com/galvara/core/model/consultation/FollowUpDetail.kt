/*
 * Booking details of a follow-up consultation, decoded as the uiInfo of a successful payment
 * summary response.
 */
package com.galvara.core.model.consultation

data class FollowUpDetail(
    val consultationStartTime: Long,
    val consultationDurationSecond: Int,
    val consultationChannel: String,
    val additionalPatientNote: String?,
    val doctorProfile: FollowUpDoctorDetail,
    val itemName: String,
    val consultationFee: Double,
    val bookingId: String
)
