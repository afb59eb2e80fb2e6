/*
 * Rejected order row; its fields match PendingApprovalOrderUiModel, so only the type differs.
 */
package app.activity.ui

data class RejectedOrderUiModel(
    val orderRefCode: String,
    val orderItemAmount: Int,
    val createdAt: Long,
    val orderTotalPrice: Float,
    val orderItemImages: List<String>
) : ListItem(orderRefCode)
