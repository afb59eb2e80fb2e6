/*
 * Binds a StatusOrder into a SelectorViewBinding row: a reference-code title, an item image strip,
 * the item count, a short date and the total price, plus a status label, icon and card tint picked
 * by the order's OrderStatus. The label's text colors are captured once when the holder is built
 * and are reapplied on each bind before the status is handled. A tap forwards the order to the
 * ItemClickListener. Non-OrderBase data throws ClassCastException, and other OrderBase subtypes
 * leave the row untouched.
 */
package app.ui.adapters

import base.BaseViewHolder
import thumbnails.OrderImageAdapter
import app.ui.actions.ItemClickListener
import app.ui.layout.SelectorViewBinding
import order.OrderBase
import order.OrderStatus
import order.StatusOrder
import prices.format
import dates.DateFormatter
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

class StatusViewHolder(
    private val binding: SelectorViewBinding,
    private val onItemClicked: ItemClickListener,
) : BaseViewHolder(binding.root) {

    /**
     * This is read in the constructor, before any bind can change it, so it holds the color the
     * layout itself gives the label.
     */
    private val defaultStatusTextColors = (binding.statusLabel as TextView).textColors

    companion object {
        const val DEFAULT_VIEW_TYPE = 0
    }

    /**
     * Every non-status view is set before the status when, so those values are correct whichever
     * branch runs.
     */
    override fun bind(data: Any, position: Int) {
        when (val order = data as OrderBase) {
            is StatusOrder -> {
                binding.root.setOnClickListener {
                    onItemClicked.onClick(order)
                }
                // The reference code is passed as the format argument of a string resource.
                val title =
                    order.orderRefCode.run { context.getString(2132018662, this) }

                (binding.titleLabel as AppCompatTextView).text = title
                // Each bind gets a new OrderImageAdapter over the order's images, which replaces
                // the previous item's adapter.
                val adapter = order.orderItemImages.run(::OrderImageAdapter)
                (binding.itemList as RecyclerView).adapter = adapter
                val amount = order.orderItemAmount.toString()
                (binding.amountLabel as AppCompatTextView).text = amount
                val date = order.createdAt.run(DateFormatter::formatShortDate)

                (binding.dateLabel as AppCompatTextView).text = date
                // The formatted price is passed as the format argument of a string resource.
                val price =
                    context.getString(2132017786, order.orderTotalPrice.format())
                (binding.priceLabel as AppCompatTextView).text = price
                (binding.statusLabel as TextView).setTextColor(defaultStatusTextColors)
                // Each branch sets the label text, the icon drawable, the icon tint and the card
                // tint, so a recycled row fully changes its status look when the status changes.
                when (order.status) {
                    // PAID, PACKING and DELIVERING share the same icon tint and card tint
                    // resources and differ only in label text and icon drawable.
                    OrderStatus.PAID -> {
                        (binding.statusLabel as TextView).text =
                            context.getString(2132017736)

                        (binding.statusIcon as AppCompatImageView).setImageDrawable(
                            ContextCompat.getDrawable(
                                context,
                                2131231291
                            )
                        )
                        (binding.statusIcon as AppCompatImageView).imageTintList =
                            ContextCompat.getColorStateList(
                                context,
                                2131099911
                            )
                        binding.statusCard.backgroundTintList =
                            ContextCompat.getColorStateList(
                                context,
                                2131100530
                            )
                    }
                    // This uses the same tints as PAID; only the label string and the icon differ.
                    OrderStatus.PACKING -> {

                        (binding.statusLabel as TextView).text =
                            context.getString(2132017737)

                        (binding.statusIcon as AppCompatImageView).setImageDrawable(
                            ContextCompat.getDrawable(
                                context,
                                2131231516
                            )
                        )
                        (binding.statusIcon as AppCompatImageView).imageTintList =
                            ContextCompat.getColorStateList(
                                context,
                                2131099911
                            )
                        binding.statusCard.backgroundTintList =
                            ContextCompat.getColorStateList(
                                context,
                                2131100530
                            )
                    }
                    // This uses the same tints as PAID and PACKING, with its own label and icon.
                    OrderStatus.DELIVERING -> {
                        (binding.statusLabel as TextView).text =
                            context.getString(2132017738)
                        (binding.statusIcon as AppCompatImageView).setImageDrawable(
                            ContextCompat.getDrawable(
                                context,
                                2131231412
                            )
                        )
                        (binding.statusIcon as AppCompatImageView).imageTintList =
                            ContextCompat.getColorStateList(
                                context,
                                2131099911
                            )
                        binding.statusCard.backgroundTintList =
                            ContextCompat.getColorStateList(
                                context,
                                2131100530
                            )
                    }
                    // Only this branch overrides the label text color. The other branches keep
                    // the default color restored before this when, including on a recycled view.
                    OrderStatus.DELIVERED -> {
                        (binding.statusLabel as TextView).text =
                            context.getString(2132017735)
                        (binding.statusLabel as TextView).setTextColor(
                            ContextCompat.getColorStateList(
                                context,
                                2131100597
                            )
                        )
                        (binding.statusIcon as AppCompatImageView).setImageDrawable(
                            ContextCompat.getDrawable(
                                context,
                                2131231537
                            )
                        )
                        (binding.statusIcon as AppCompatImageView).imageTintList =
                            ContextCompat.getColorStateList(
                                context,
                                2131100597
                            )
                        // This card tint differs from the one the other three statuses use, and
                        // the icon tint above reuses the label's color resource.
                        binding.statusCard.backgroundTintList =
                            ContextCompat.getColorStateList(
                                context,
                                2131100618
                            )
                    }
                }
            }
            else -> {}
        }
    }
}
