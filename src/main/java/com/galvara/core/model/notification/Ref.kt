/*
 * Tags a reference code as either a booking ID or an order number.
 */
package com.galvara.core.model.notification

sealed class Ref(open val refCode: String) {
    data class BookingId(override val refCode: String): Ref(refCode)
    data class OrderNumber(override val refCode: String): Ref(refCode)
}
