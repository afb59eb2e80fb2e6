package app.documents

import android.view.View
import app.R
import app.activity.ui.CanceledOrderUiModel
import app.activity.ui.ListItem
import app.adapter.NestedAdapter
import app.binding.generic.AddressItemBinding
import app.core.ItemViewHolder
import activity.detail.ui.ActivityDetailListObserver

class ReservationHeaderHolder(
    private val binding: AddressItemBinding,
    private val onItemClicked: ActivityDetailListObserver
) :
    ItemViewHolder(binding.root) {


    override fun onBind(item: Any, position: Int) {
        // Other item types bind nothing, so the views keep whatever they showed before.
        when (val data = item as ListItem) {
            is CanceledOrderUiModel -> {
                binding.root.setOnClickListener {
                    // Every order holder passes 102; rowId and itemViewType identify the row.
                    onItemClicked.onViewItemClicked(data.rowId, data.itemViewType, 102)
                }
                binding.titleText.text =
                    requireContext().getString(R.string.order_number_template, data.orderRefCode)
                val images = NestedAdapter(images = data.orderItemImages)
                binding.recyclerView.adapter = images
                val itemsTitle = data.orderItemAmount.toString()
                binding.priceText.text = itemsTitle
                // INVISIBLE keeps the view's space in the layout, unlike GONE.
                binding.hiddenText.visibility = View.INVISIBLE
            }
            else -> {}
        }
    }

    companion object {
        /**
         * Every holder here declares 0.
         */
        const val VIEW_TYPE = 0
    }
}
