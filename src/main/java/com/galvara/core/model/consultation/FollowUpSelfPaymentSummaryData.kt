/*
 * Flat holder for one self-paid follow-up summary: item, fee, date, period, optional channel,
 * payment token, doctor, booking id and an optional note that defaults to null.
 */
package com.galvara.core.model.consultation

import com.galvara.core.model.appointment.DoctorConsultationChannel
import java.util.Date

data class FollowUpSelfPaymentSummaryData(
    val itemName: String,
    val consultationFee: Double,
    val consultationDate: Date,
    val consultationPeriod: String,
    val consultationChannel: DoctorConsultationChannel?,
    val paymentSummaryToken: String,
    val doctorProfile: FollowUpDoctorDetail,
    val bookingId: String,
    val additionalPatientNote: String? = null
)
