/*
 * Carries the appointment number to look up; toString labels it Params.
 */
package app.consultation

data class AppointmentNumberParams(
    val appointmentNumber: String
) {
    override fun toString(): String = "Params(appointmentNumber=$appointmentNumber)"
}
