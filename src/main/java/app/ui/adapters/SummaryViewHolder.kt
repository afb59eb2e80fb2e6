/*
 * Binds a SummaryOrder into a SummaryLayoutBinding row with the same views and formats as
 * DetailViewHolder: a reference-code title, an image strip, the item count, a short date and the
 * total price. A tap forwards the order to the ItemClickListener. Non-OrderBase data throws
 * ClassCastException, and other OrderBase subtypes fall to the empty branch.
 */
package app.ui.adapters

import base.BaseViewHolder
import thumbnails.OrderImageAdapter
import app.ui.actions.ItemClickListener
import app.viewbinding.SummaryLayoutBinding
import order.OrderBase
import order.SummaryOrder
import prices.format
import dates.DateFormatter

class SummaryViewHolder(
    private val binding: SummaryLayoutBinding,
    private val onItemClicked: ItemClickListener
) : BaseViewHolder(binding.root) {

    companion object {
        const val DEFAULT_VIEW_TYPE = 0
    }

    override fun bind(data: Any, position: Int) {
        when (val order = data as OrderBase) {
            is SummaryOrder -> {
                binding.root.setOnClickListener {
                    onItemClicked.onClick(order)
                }
                val title =
                    order.orderRefCode.run { context.getString(2132018662, this) }

                binding.titleLabel.text = title
                // A fresh adapter on each bind replaces the one left by the row's previous item.
                val adapter = order.orderItemImages.run(::OrderImageAdapter)
                binding.itemList.adapter = adapter
                val amount = order.orderItemAmount.toString()
                binding.amountLabel.text = amount
                val date = order.createdAt.run(DateFormatter::formatShortDate)

                binding.dateLabel.text = date
                val price =
                    context.getString(2132017786, order.orderTotalPrice.format())
                binding.priceLabel.text = price
            }
            else -> {}
        }
    }
}
