/*
 * AppEvent carrying the orderNumber string for an appointment order.
 */
package app.home2

data class NavigateToAppointmentOrder(val orderNumber: String): AppEvent()
