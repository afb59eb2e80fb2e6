package app.documents

import app.R
import app.activity.ui.ExpiredUnpaidOrderUiModel
import app.activity.ui.ListItem
import app.adapter.NestedAdapter
import app.binding3.ListLayoutBinding
import util.DateFormatUtil
import app.core.ItemViewHolder
import app.format.formatPrice
import activity.detail.ui.ActivityDetailListObserver

class ReservationDetailHolder(
    private val binding: ListLayoutBinding,
    private val onItemClicked: ActivityDetailListObserver
) :
    ItemViewHolder(binding.root) {


    override fun onBind(item: Any, position: Int) {
        // Other item types bind nothing, so the views keep their previous content.
        when (val data = item as ListItem) {
            is ExpiredUnpaidOrderUiModel -> {
                binding.root.setOnClickListener {
                    // Uses the same 102 as the other order holders.
                    onItemClicked.onViewItemClicked(data.rowId, data.itemViewType, 102)
                }
                binding.sixthView.text =
                    requireContext().getString(R.string.order_number_template, data.orderRefCode)
                // A new adapter is created on every bind.
                val images = NestedAdapter(images = data.orderItemImages)
                binding.firstView.adapter = images
                val itemsTitle = data.orderItemAmount.toString()
                binding.thirdView.text = itemsTitle
                binding.fifthView.text =
                    requireContext().getString(R.string.order_amount, data.orderTotalPrice.formatPrice())
                // This holder always shows the failed status; it never looks at a delivery status.
                binding.fourthView.text = requireContext().getString(R.string.order_status_failed)
                // Dated by createdAt. Only the paid-order holder uses purchasedAt.
                binding.secondView.text = DateFormatUtil.format(data.createdAt)
            }
            else -> {}
        }
    }

    companion object {
        const val VIEW_TYPE = 0
    }
}
