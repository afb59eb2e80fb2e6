/*
 * Domain outcome of a booking: either a new booking id or a payment already made.
 */
package com.galvara.core.model.payment

sealed class BookInstantAppointmentSuccess {
    data class Success(
        val bookingId: String
    ) : BookInstantAppointmentSuccess()

    object AlreadyPaid : BookInstantAppointmentSuccess()
}
