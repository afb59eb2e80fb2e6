/*
 * Navigation event carrying the order number of an appointment order.
 */
package app.callbacks

data class NavigateToAppointmentOrder(
    val orderNumber: String
) : NavigationEvent()
