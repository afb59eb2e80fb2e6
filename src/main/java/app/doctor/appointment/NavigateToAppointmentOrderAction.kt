/*
 * View state requesting navigation to an appointment order by order number.
 */
package app.doctor.appointment

internal data class NavigateToAppointmentOrderAction(
    val orderNumber: String,
) : ViewState() {
    override fun toString(): String = "NavigateToAppointmentOrder(orderNumber=$orderNumber)"
}
