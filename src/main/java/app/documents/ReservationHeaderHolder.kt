/*
 * Binds a canceled order into the shared order row layout with its reference number, item images
 * and item count. A tap reports the order's reference code to the observer.
 */
package app.documents

import android.view.View
import app.R
import app.activity.ui.CanceledOrderUiModel
import app.activity.ui.ListItem
import thumbnails.OrderImageAdapter
import com.weldalia.elrotra.databinding.ItemActivityOrderBinding
import app.core.ItemViewHolder
import activity.detail.ui.ActivityDetailListObserver

class ReservationHeaderHolder(
    private val binding: ItemActivityOrderBinding,
    private val onItemClicked: ActivityDetailListObserver
) :
    ItemViewHolder(binding.root) {


    override fun onBind(item: Any?, position: Int) {
        // Only CanceledOrderUiModel is bound; other ListItem types leave the row unchanged.
        when (val data = item as ListItem) {
            is CanceledOrderUiModel -> {
                binding.root.setOnClickListener {
                    // Every order holder passes the order's reference code.
                    onItemClicked(data.orderRefCode)
                }
                binding.orderNumberText.text =
                    requireContext().getString(R.string.order_number_template, data.orderRefCode)
                binding.orderImageList.adapter = OrderImageAdapter(data.orderItemImages)
                binding.itemAmountText.text = data.orderItemAmount.toString()
                // INVISIBLE rather than GONE keeps the space the price takes up, so the row keeps
                // the same shape as rows that show a price.
                binding.orderPriceText.visibility = View.INVISIBLE
            }
            else -> {}
        }
    }

    companion object {
        const val VIEW_TYPE = 0
    }
}
