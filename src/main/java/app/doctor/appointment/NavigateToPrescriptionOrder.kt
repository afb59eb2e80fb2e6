/*
 * View state for opening a prescription order, where either identifier may be null.
 */
package app.doctor.appointment

data class NavigateToPrescriptionOrder(
    val orderNumber: String?,
    val bookingId: String?
) : ViewStateBase()
