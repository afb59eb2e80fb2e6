/*
 * Booking and payment details for a follow-up, with the start as a Date, a typed nullable channel
 * and the payment summary token.
 */
package com.galvara.core.model.consultation

import com.galvara.core.model.appointment.DoctorConsultationChannel
import java.util.Date

data class FollowUpDueDatePaymentSummaryData(
    val itemName: String,
    val consultationFee: Double,
    val consultationDate: Date,
    val consultationPeriod: String,
    val consultationChannel: DoctorConsultationChannel?,
    val paymentSummaryToken: String,
    val doctorProfile: FollowUpDoctorDetail,
    val bookingId: String
)
