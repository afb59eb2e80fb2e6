/*
 * Navigation event carrying an optional order number and optional booking id for a prescription
 * order.
 */
package app.home2

data class PrescriptionOrderNavigation(val orderNumber: String?, val bookingId: String?) : AppEvent() {
    override fun toString(): String =
            "NavigateToPrescriptionOrder(orderNumber=$orderNumber, bookingId=$bookingId)"
}
