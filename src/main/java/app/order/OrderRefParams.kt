/*
 * Holds an order reference, and toString uses the shorter Params label.
 */
package app.order

data class OrderRefParams(val orderRef: String) {
    override fun toString(): String = "Params(orderRef=$orderRef)"
}
