/*
 * Defines a fixed-name analytics event for a doctor profile view, carrying doctor id, specialty id
 * and price in its Parameter.
 */
package com.galvara.core.model.analytics

import android.os.Bundle
import androidx.core.os.bundleOf

class DoctorProfilePageLandEvent(parameter: Parameter) :
    AnalyticEvent<DoctorProfilePageLandEvent.Parameter>(parameter) {
    override val name: String
        get() = "doctor_profile_viewed"

    data class Parameter(
        val doctorId: Int,
        val doctorSpecialtyId: Int,
        val price: Double
    ) {
        fun toBundle(): Bundle {
            // Keys are snake_case strings, and price stays a Double in the Bundle.
            return bundleOf(
                "doctor_id" to doctorId,
                "doctor_specialty_id" to doctorSpecialtyId,
                "price" to price
            )
        }
    }
}
