/*
 * Classifies a checkout as appointment, prescription or unknown, giving each a fixed label.
 */
package com.galvara.core.model.analytics

import com.galvara.core.model.doctor.AppointmentType

sealed class CheckoutType {
    /**
     * Every Appointment yields "consultation", whatever its AppointmentType.
     */
    val string: String
        get() = when (this) {
            is Appointment -> {
                "consultation"
            }

            is Prescription -> {
                "prescription"
            }

            is Unknown -> "unknown"
        }

    data class Appointment(val type: AppointmentType): CheckoutType()
    object Prescription : CheckoutType()
    object Unknown : CheckoutType()
}
