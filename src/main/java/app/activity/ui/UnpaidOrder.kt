/*
 * Summary of an unpaid order, handing its orderRefCode to ListItem.
 */
package app.activity.ui

data class UnpaidOrder (
    val orderRefCode: String,
    val orderItemAmount: Int,
    val orderTotalPrice: Float,
    val orderItemImages: List<String>,
    val createdAt: Long
): app.activity.ui.ListItem(orderRefCode)
