/*
 * Binds an expired, unpaid order into the shared order row layout. The row shows the reference
 * number, item images, item count, formatted total, creation date and a fixed failed status. A tap
 * reports the order's reference code to the observer.
 */
package app.documents

import app.R
import app.activity.ui.ExpiredUnpaidOrderUiModel
import app.activity.ui.ListItem
import thumbnails.OrderImageAdapter
import com.weldalia.elrotra.databinding.ItemActivityOrderBinding
import util.DateFormatUtil
import app.core.ItemViewHolder
import app.callback.DisplayUtils
import activity.detail.ui.ActivityDetailListObserver

class ReservationDetailHolder(
    private val binding: ItemActivityOrderBinding,
    private val onItemClicked: ActivityDetailListObserver
) :
    ItemViewHolder(binding.root) {


    override fun onBind(item: Any?, position: Int) {
        // A null or non-ListItem item throws on this cast; any other ListItem type falls to the
        // empty branch and leaves the row as it was.
        when (val data = item as ListItem) {
            is ExpiredUnpaidOrderUiModel -> {
                binding.root.setOnClickListener {
                    // Passes the order's reference code, like the other order holders.
                    onItemClicked(data.orderRefCode)
                }
                binding.orderNumberText.text =
                    requireContext().getString(R.string.order_number_template, data.orderRefCode)
                binding.orderImageList.adapter = OrderImageAdapter(data.orderItemImages)
                binding.itemAmountText.text = data.orderItemAmount.toString()
                binding.orderPriceText.text =
                    requireContext().getString(R.string.order_amount, DisplayUtils.formatPrice(data.orderTotalPrice))
                // The status text is always the failed string for this model; the icon and colours
                // are not changed here.
                binding.orderStatusText.text = requireContext().getString(R.string.order_status_failed)
                binding.orderDateText.text = DateFormatUtil.format(data.createdAt)
            }
            else -> {}
        }
    }

    companion object {
        const val VIEW_TYPE = 0
    }
}
