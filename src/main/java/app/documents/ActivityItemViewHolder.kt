/*
 * Binds one row of the activity order list, and only an UnpaidOrder item fills it. That item
 * supplies the order reference, image thumbnails, item count, formatted total price and creation
 * date, and the status text is reset. A row click passes the order reference code to the observer.
 * Any other ListItem subtype leaves the views and the click listener as an earlier bind left them.
 */
package app.documents

import activity.detail.ui.ActivityDetailListObserver
import app.activity.ui.ListItem
import app.activity.ui.UnpaidOrder
import com.weldalia.elrotra.databinding.ItemActivityOrderBinding
import util.DateFormatUtil
import app.core.ItemViewHolder
import thumbnails.OrderImageAdapter
import app.callback.DisplayUtils
import com.weldalia.elrotra.R

class ActivityItemViewHolder(
    val binding: ItemActivityOrderBinding,
    val onItemClicked: ActivityDetailListObserver,
) : ItemViewHolder(binding.root) {

    override fun onBind(item: Any?, position: Int) {
        // The plain cast throws when item is null or is not a ListItem, so callers must pass list
        // items only.
        val data = item as ListItem
        if (data is UnpaidOrder) {
            binding.root.setOnClickListener {
                onItemClicked(data.orderRefCode)
            }
            binding.orderNumberText.text =
                requireContext().getString(R.string.app_common_label_order_reference_id_prefix, data.orderRefCode)

            // A new adapter is built on every bind, so the thumbnails always come from this
            // order's images and not from the row's previous order.
            binding.orderImageList.adapter = OrderImageAdapter(data.orderItemImages)

            binding.itemAmountText.text = data.orderItemAmount.toString()

            binding.orderPriceText.text = requireContext().getString(
                R.string.app_common_label_total_price_prefix,
                DisplayUtils.formatPrice(data.orderTotalPrice),
            )

            // Status is written from a resource on every bind, so it never keeps text from an
            // earlier bind.
            binding.orderStatusText.text = requireContext().getString(R.string.app_common_empty_string)

            binding.orderDateText.text = DateFormatUtil.format(data.createdAt)
        }
    }
}
