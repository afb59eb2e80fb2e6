/*
 * Binds an order waiting for approval into the shared order row layout: reference number, item
 * images, item count, creation date and formatted total. A tap reports the order's reference code
 * to the observer.
 */
package app.documents

import app.R
import app.activity.ui.ListItem
import app.activity.ui.PendingApprovalOrderUiModel
import thumbnails.OrderImageAdapter
import com.weldalia.elrotra.databinding.ItemActivityOrderBinding
import app.core.ItemViewHolder
import app.callback.DisplayUtils
import activity.detail.ui.ActivityDetailListObserver
import util.DateFormatUtil

class ReservationPriceHolder(
    private val binding: ItemActivityOrderBinding,
    private val onItemClicked: ActivityDetailListObserver
) :
    ItemViewHolder(binding.root) {


    override fun onBind(item: Any?, position: Int) {
        // A null or non-ListItem item throws on this cast; other ListItem types fall through and
        // nothing is bound.
        when (val data = item as ListItem) {
            is PendingApprovalOrderUiModel -> {
                binding.root.setOnClickListener {
                    // Passes the order's reference code, like the other order holders.
                    onItemClicked(data.orderRefCode)
                }
                binding.orderNumberText.text =
                    requireContext().getString(R.string.order_number_template, data.orderRefCode)
                // Each bind builds a new adapter over this order's images rather than reusing the
                // previous one.
                binding.orderImageList.adapter = OrderImageAdapter(data.orderItemImages)
                binding.itemAmountText.text = data.orderItemAmount.toString()
                binding.orderDateText.text = DateFormatUtil.format(data.createdAt)
                binding.orderPriceText.text =
                    requireContext().getString(R.string.order_amount, DisplayUtils.formatPrice(data.orderTotalPrice))
            }
            else -> {}
        }
    }

    companion object {
        const val VIEW_TYPE = 0
    }
}
