/*
 * Pending-approval order row; same fields as RejectedOrderUiModel, orderRefCode goes to ListItem.
 */
package app.activity.ui

data class PendingApprovalOrderUiModel(
    val orderRefCode: String,
    val orderItemAmount: Int,
    val createdAt: Long,
    val orderTotalPrice: Float,
    val orderItemImages: List<String>
) : ListItem(orderRefCode)
