/*
 * Pairs an appointment detail with a prescription; either may be null.
 */
package app.prescription

import com.galvara.core.model.order.Order

data class PrescriptionOrderData (
    val appointmentOrderDetail: Order.AppointmentOrderDetail?,
    val prescription: Order.Prescription?
)
