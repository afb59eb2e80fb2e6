/*
 * Expired unpaid order row; orderRefCode is passed to ListItem.
 */
package app.activity.ui

data class ExpiredUnpaidOrderUiModel(
    val orderRefCode: String,
    val orderItemAmount: Int,
    val orderTotalPrice: Float,
    val orderItemImages: List<String>,
    val createdAt: Long
) : ListItem(orderRefCode)
