/*
 * Holds one booking id as use-case input, printed as Params.
 */
package app.consultation

internal data class BookingIdParams(val bookingId: String) {
  override fun toString(): String = "Params(bookingId=$bookingId)"
}
