package app.documents

import activity.detail.ui.ActivityDetailListObserver
import app.activity.ui.ListItem
import app.activity.ui.UnpaidOrder
import app.binding3.ListLayoutBinding
import util.DateFormatUtil
import app.core.ItemViewHolder
import app.nested.NestedAdapter
import app.dispatch2.ChannelFactory
import com.weldalia.elrotra.R

/**
 * Binds an UnpaidOrder row; any other ListItem type leaves the views and click listener as the
 * previous bind left them.
 */
class ActivityItemViewHolder(
    val binding: ListLayoutBinding,
    val onItemClicked: ActivityDetailListObserver,
) : ItemViewHolder<ListItem>(binding.root) {

    override fun onBind(data: ListItem, position: Int) {
        if (data is UnpaidOrder) {
            // The listener is replaced on every bind so a recycled holder reports the order it now
            // shows.
            binding.root.setOnClickListener {
                onItemClicked.onItemClick(
                    this@ActivityItemViewHolder,
                    data,
                )
            }
            binding.sixthView.text =
                requireContext().getString(R.string.app_common_label_order_reference_id_prefix, data.orderRefCode)

            binding.firstView.adapter = NestedAdapter(data.orderItemImages)

            binding.thirdView.text = data.orderItemAmount.toString()

            binding.fifthView.text = requireContext().getString(
                R.string.app_common_label_total_price_prefix,
                ChannelFactory.formatPrice(data.orderTotalPrice),
            )

            // Written on each bind so text from an earlier bind of this recycled view is cleared.
            binding.fourthView.text = requireContext().getString(R.string.app_common_empty_string)

            binding.secondView.text = DateFormatUtil.format(data.createdAt)
        }
    }
}
