/*
 * Holds one appointment number as use-case input, printed as Params.
 */
package app.consultation

internal data class AppointmentNumberParams(val appointmentNumber: String) {
  override fun toString(): String = "Params(appointmentNumber=$appointmentNumber)"
}
