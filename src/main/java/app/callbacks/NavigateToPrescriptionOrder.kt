/*
 * Navigation event carrying an optional order number and booking ID.
 */
package app.callbacks

data class NavigateToPrescriptionOrder(
    val orderNumber: String?,
    val bookingId: String?,
) : NavigationEvent()
