/*
 * Canceled order row; orderRefCode is passed to ListItem.
 */
package app.activity.ui

data class CanceledOrderUiModel(
    val orderRefCode: String,
    val orderItemAmount: Int,
    val purchasedAt: Long,
    val orderItemImages: List<String>
) : ListItem(orderRefCode)
