package app.documents

import app.R
import app.activity.ui.ListItem
import app.activity.ui.PendingApprovalOrderUiModel
import app.adapter.NestedAdapter
import app.ui.binding.RecyclerTextsBinding
import app.core.ItemViewHolder
import app.format.formatPrice
import activity.detail.ui.ActivityDetailListObserver
import util.DateFormatUtil

class ReservationPriceHolder(
    private val binding: RecyclerTextsBinding,
    private val onItemClicked: ActivityDetailListObserver
) :
    ItemViewHolder(binding.root) {


    override fun onBind(item: Any, position: Int) {
        // Other item types bind nothing, so the views keep their previous content.
        when (val data = item as ListItem) {
            is PendingApprovalOrderUiModel -> {
                binding.root.setOnClickListener {
                    // Uses the same 102 as the other order holders.
                    onItemClicked.onViewItemClicked(data.rowId, data.itemViewType, 102)
                }
                binding.textFour.text =
                    requireContext().getString(R.string.order_number_template, data.orderRefCode)
                // A new adapter is created on every bind.
                val images = NestedAdapter(images = data.orderItemImages)
                binding.recyclerView.adapter = images
                val itemsTitle = data.orderItemAmount.toString()
                binding.textTwo.text = itemsTitle
                // Dated by createdAt, like the unpaid-order holder.
                binding.textOne.text = DateFormatUtil.format(data.createdAt)
                binding.textThree.text =
                    requireContext().getString(R.string.order_amount, data.orderTotalPrice.formatPrice())
            }
            else -> {}
        }
    }

    companion object {
        const val VIEW_TYPE = 0
    }
}
