/*
 * Plain value holding one item's id, name, price and quantity.
 */
package app.analytics.checkout

data class AnalyticItem(
    val itemId: Int,
    val itemName: String,
    val price: Double,
    val quantity: Int
)
