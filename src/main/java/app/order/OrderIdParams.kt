/*
 * Wraps an order id, and toString prints it under the shorter Params label.
 */
package app.order

data class OrderIdParams(val orderId: String) {
    override fun toString(): String = "Params(orderId=$orderId)"
}
