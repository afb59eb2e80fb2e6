/*
 * Defines the analytics event logged when the prescription payment page is shown. It carries the
 * prescription id, the medicine ids and the medicine fee, and toBundle maps them to snake_case
 * Bundle keys.
 */
package com.galvara.core.model.analytics

import android.os.Bundle
import androidx.core.os.bundleOf
import serialization2.formatIntList

class PrescriptionPaymentPageLandEvent(parameter: PrescriptionPaymentPageLandEvent.Parameter) :
    AnalyticEvent<PrescriptionPaymentPageLandEvent.Parameter>(parameter) {
    override val name: String
        get() = "prescriptionPayment_page_land"

    data class Parameter(
      val prescriptionId: String,
      val medicineIds: List<Int>,
      val medicineFee: Double
  ) {
        /**
         * medicine_ids goes through formatIntList, the same encoding the payment button event
         * uses.
         */
        fun toBundle(): Bundle {
            return bundleOf(
                "prescription_id" to prescriptionId,
                "medicine_ids" to formatIntList(medicineIds),
                "medicine_fee" to medicineFee
            )
        }
    }
}
