/*
 * Binds a PendingOrder into the same FlexibleLayoutBinding slot layout that
 * ExpandableListViewHolder uses, casting childView1 to RecyclerView and the other slots to
 * AppCompatTextView; a layout with different widgets throws ClassCastException during bind. The
 * row shows a title, an image strip, the item count, the total price, a fixed status string and
 * the full-form creation date. A tap forwards the order to the ItemClickListener, and other
 * OrderBase subtypes leave the views unchanged.
 */
package app.ui.adapters

import base.BaseViewHolder
import thumbnails.OrderImageAdapter
import app.ui.actions.ItemClickListener
import app.viewbinding.FlexibleLayoutBinding
import order.OrderBase
import order.PendingOrder
import prices.format
import dates.DateFormatter
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

class NestedListViewHolder(
    private val binding: FlexibleLayoutBinding,
    private val onItemClicked: ItemClickListener
) : BaseViewHolder(binding.root) {
    companion object {
        const val DEFAULT_VIEW_TYPE = 0
    }

    override fun bind(data: Any, position: Int) {
        when (val order = data as OrderBase) {
            is PendingOrder -> {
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
                // A fixed string resource, different from the one shown for unpaid orders, marks
                // every row bound here.
                val status =
                    context.getString(2132017219)
                (binding.childView4 as AppCompatTextView).text = status
                val date = order.createdAt.run(DateFormatter::formatFullDate)
                (binding.childView2 as AppCompatTextView).text = date

            }
            else -> {}
        }
    }
}
