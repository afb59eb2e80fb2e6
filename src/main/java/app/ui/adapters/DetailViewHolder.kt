/*
 * Binds a DetailOrder into a SummaryLayoutBinding row: a reference-code title, an image strip, the
 * item count, a short-form creation date and a formatted total price, and a tap forwards the order
 * to the ItemClickListener. Data that is not an OrderBase throws ClassCastException at the cast,
 * and any other OrderBase subtype falls to the empty branch and leaves the views untouched.
 */
package app.ui.adapters

import base.BaseViewHolder
import thumbnails.OrderImageAdapter
import app.ui.actions.ItemClickListener
import app.viewbinding.SummaryLayoutBinding
import order.DetailOrder
import order.OrderBase
import prices.format
import dates.DateFormatter

class DetailViewHolder(
    private val binding: SummaryLayoutBinding,
    private val onItemClicked: ItemClickListener
) : BaseViewHolder(binding.root) {

    companion object {
        const val DEFAULT_VIEW_TYPE = 0
    }

    override fun bind(data: Any, position: Int) {
        when (val order = data as OrderBase) {
            is DetailOrder -> {
                binding.root.setOnClickListener {
                    onItemClicked.onClick(order)
                }
                val title =
                    order.orderRefCode.run { context.getString(2132018662, this) }

                binding.titleLabel.text = title
                // A new adapter is built on every bind and replaces the one left by the row's
                // previous item.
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
