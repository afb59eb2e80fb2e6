/*
 * Carries the booking id to look up; toString labels it Params.
 */
package app.consultation

data class BookingIdParams(
    val bookingId: String
) {
    override fun toString(): String = "Params(bookingId=$bookingId)"
}
