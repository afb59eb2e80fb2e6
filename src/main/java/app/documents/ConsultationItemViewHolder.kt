package app.documents

import activity.detail.ui.ActivityDetailListObserver
import app.activity.ui.ListItem
import app.activity.ui.RejectedOrder
import util.DateFormatUtil
import app.core.ItemViewHolder
import app.nested.NestedAdapter
import app.dispatch2.ChannelFactory
import app.ui.binding.RecyclerTextsBinding
import com.weldalia.elrotra.R

/**
 * Binds a RejectedOrder row; any other ListItem type leaves the views and click listener as the
 * previous bind left them.
 */
class ConsultationItemViewHolder(
    val binding: RecyclerTextsBinding,
    val onItemClicked: ActivityDetailListObserver,
) : ItemViewHolder<ListItem>(binding.root) {

    override fun onBind(data: ListItem, position: Int) {
        if (data is RejectedOrder) {
            // The listener is replaced on every bind so a recycled holder reports the order it now
            // shows.
            binding.root.setOnClickListener {
                onItemClicked.onItemClick(
                    this@ConsultationItemViewHolder,
                    data,
                )
            }
            binding.textFour.text = requireContext().getString(R.string.app_common_label_order_reference_id_prefix, data.orderRefCode)
            // A new adapter is built per bind, so nested images never carry over from an earlier
            // row.
            binding.recyclerView.adapter = NestedAdapter(data.orderItemImages)

            binding.textTwo.text = data.orderItemAmount.toString()

            binding.textThree.text = DateFormatUtil.format(data.createdAt)

            binding.textOne.text = requireContext().getString(
                R.string.app_common_label_total_price_prefix,
                ChannelFactory.formatPrice(data.orderTotalPrice),
            )
        }
    }
}
