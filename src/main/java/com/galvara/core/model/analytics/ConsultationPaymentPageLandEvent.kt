/*
 * Defines the consultationPayment_page_land event, whose parameter packs the doctor id, specialty
 * id, fee and consultation channel into a Bundle.
 */
package com.galvara.core.model.analytics

import android.os.Bundle
import androidx.core.os.bundleOf

class ConsultationPaymentPageLandEvent(
    parameter: Parameter
) : AnalyticEvent<ConsultationPaymentPageLandEvent.Parameter>(parameter) {

    override val name: String get() = "consultationPayment_page_land"

    data class Parameter(
        val doctorId: Int,
        val doctorSpecialtyId: Int,
        val doctorFee: Double,
        val consultationChannel: String
    ) {
        fun toBundle(): Bundle {
            // bundleOf stores each value by its runtime type, so the ids go in as Int, the fee as
            // Double and the channel as String.
            val pairs = arrayOf(
                "doctor_id" to doctorId,
                "doctor_specialty_id" to doctorSpecialtyId,
                "doctor_fee" to doctorFee,
                "consultation_channel" to consultationChannel,
            )
            return bundleOf(*pairs)
        }
    }

}
