/*
 * Binds an UnpaidOrder into a FlexibleLayoutBinding row whose views are the generic childView1 to
 * childView6 slots. Each slot is cast to the widget this layout must hold there: RecyclerView for
 * childView1 and AppCompatTextView for the rest, so a layout with other widget types throws
 * ClassCastException during bind. A tap forwards the order to the ItemClickListener. Other
 * OrderBase subtypes change nothing.
 */
package app.ui.adapters

import base.BaseViewHolder
import thumbnails.OrderImageAdapter
import app.ui.actions.ItemClickListener
import app.viewbinding.FlexibleLayoutBinding
import order.OrderBase
import order.UnpaidOrder
import prices.format
import dates.DateFormatter
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

class ExpandableListViewHolder(
    private val binding: FlexibleLayoutBinding,
    private val onItemClicked: ItemClickListener
) : BaseViewHolder(binding.root) {
    companion object {
        const val DEFAULT_VIEW_TYPE = 0
    }

    override fun bind(data: Any, position: Int) {
        when (val order = data as OrderBase) {
            is UnpaidOrder -> {
                binding.root.setOnClickListener {
                    onItemClicked.onClick(order)
                }

                val title =
                    order.orderRefCode.run { context.getString(2132018662, this) }

                (binding.childView6 as AppCompatTextView).text = title
                val adapter = order.orderItemImages.run(::OrderImageAdapter)
                (binding.childView1 as RecyclerView).adapter = adapter
                val units =
                    order.orderItemAmount.toString()
                (binding.childView3 as AppCompatTextView).text = units
                val total =
                    context.getString(2132017786, order.orderTotalPrice.format())
                (binding.childView5 as AppCompatTextView).text = total
                // The status text is one fixed string resource and is not read from the order, so
                // every row bound here shows the same status.
                val status =
                    context.getString(2132017223)
                (binding.childView4 as AppCompatTextView).text = status
                // The full date form is used here, where the summary-style holders use
                // formatShortDate.
                val date = order.createdAt.run(DateFormatter::formatFullDate)
                (binding.childView2 as AppCompatTextView).text = date
            }
            else -> {}
        }
    }
}
