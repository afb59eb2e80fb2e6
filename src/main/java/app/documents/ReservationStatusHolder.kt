/*
 * Binds a paid order into the shared order row layout and turns its delivery status into status
 * text, an icon, an icon tint and a badge tint. The holder keeps the status text's colours from
 * the inflated layout so that each bind can start from them again, because only the canceled
 * status recolours the text. A tap reports the order's reference code to the observer.
 */
package app.documents

import androidx.core.content.ContextCompat
import app.R
import com.galvara.core.model.order.DeliveryStatus
import app.activity.ui.ListItem
import app.activity.ui.PaidOrderUiModel
import thumbnails.OrderImageAdapter
import com.weldalia.elrotra.databinding.ItemActivityOrderBinding
import util.DateFormatUtil
import app.core.ItemViewHolder
import app.callback.DisplayUtils
import activity.detail.ui.ActivityDetailListObserver

class ReservationStatusHolder(
    private val binding: ItemActivityOrderBinding,
    private val onItemClicked: ActivityDetailListObserver
) :
    ItemViewHolder(binding.root) {

    /**
     * Read once at construction, before any bind has recoloured the text, so it holds the layout's
     * own colours.
     */
    private val defaultStatusTextColors = binding.orderStatusText.textColors


    override fun onBind(item: Any?, position: Int) {
        // A null or non-ListItem item throws on this cast; ListItem types other than
        // PaidOrderUiModel leave the row unchanged.
        when (val data = item as ListItem) {
            is PaidOrderUiModel -> {
                binding.root.setOnClickListener {
                    // The observer gets only the reference code, not the model, so whatever
                    // handles the tap works from the code alone.
                    onItemClicked(data.orderRefCode)
                }
                binding.orderNumberText.text =
                    requireContext().getString(R.string.order_number_template, data.orderRefCode)
                // A new image adapter is set on every bind, so a recycled row does not show the
                // previous order's images.
                binding.orderImageList.adapter = OrderImageAdapter(data.orderItemImages)
                binding.itemAmountText.text = data.orderItemAmount.toString()
                // Paid orders show their purchase time, not a creation time.
                binding.orderDateText.text = DateFormatUtil.format(data.purchasedAt)
                binding.orderPriceText.text =
                    requireContext().getString(R.string.order_amount, DisplayUtils.formatPrice(data.orderTotalPrice))
                // Without this, a recycled holder last bound to a canceled order would keep red
                // status text on a packing or shipped order.
                binding.orderStatusText.setTextColor(defaultStatusTextColors)
                // A status that matches none of the four branches keeps the icon, text and tints
                // from the previous bind; only the colour reset above applies to it.
                when (data.deliveryStatus) {
                    // PACKING, DELIVERED and DELIVERY use the same tints and differ only in text
                    // and icon.
                    DeliveryStatus.PACKING -> {
                        // Packing shows the delivery_order text with a pending icon.
                        binding.orderStatusText.text =
                            requireContext().getString(R.string.delivery_order)
                        binding.orderStatusIcon.setImageDrawable(
                            ContextCompat.getDrawable(
                                requireContext(),
                                R.drawable.ic_baseline_pending_24
                            )
                        )
                        // Icon tint and badge tint are set in each of the four branches, so moving
                        // from canceled to any other status clears the red tints.
                        binding.orderStatusIcon.imageTintList =
                            ContextCompat.getColorStateList(
                                requireContext(),
                                R.color.blue_text_dark
                            )
                        binding.orderStatusBadge.backgroundTintList =
                            ContextCompat.getColorStateList(
                                requireContext(),
                                R.color.green_light_bg
                            )
                    }

                    // Delivered pairs the delivery_paid text with a done icon.
                    DeliveryStatus.DELIVERED -> {
                        binding.orderStatusText.text =
                            requireContext().getString(R.string.delivery_paid)
                        binding.orderStatusIcon.setImageDrawable(
                            ContextCompat.getDrawable(
                                requireContext(),
                                R.drawable.ic_baseline_done_outline_24
                            )
                        )
                        binding.orderStatusIcon.imageTintList =
                            ContextCompat.getColorStateList(
                                requireContext(),
                                R.color.blue_text_dark
                            )
                        binding.orderStatusBadge.backgroundTintList =
                            ContextCompat.getColorStateList(
                                requireContext(),
                                R.color.green_light_bg
                            )
                    }
                    // DELIVERY shows the delivery_transit text with a shipping icon.
                    DeliveryStatus.DELIVERY -> {
                        binding.orderStatusText.text =
                            requireContext().getString(R.string.delivery_transit)
                        binding.orderStatusIcon.setImageDrawable(
                            ContextCompat.getDrawable(
                                requireContext(),
                                R.drawable.ic_baseline_local_shipping_24
                            )
                        )
                        binding.orderStatusIcon.imageTintList =
                            ContextCompat.getColorStateList(
                                requireContext(),
                                R.color.blue_text_dark
                            )
                        binding.orderStatusBadge.backgroundTintList =
                            ContextCompat.getColorStateList(
                                requireContext(),
                                R.color.green_light_bg
                            )
                    }
                    // CANCELED shows the delivery_failed text with a close icon, and its icon and
                    // badge tints change to red shades as well.
                    DeliveryStatus.CANCELED -> {
                        binding.orderStatusText.text =
                            requireContext().getString(R.string.delivery_failed)
                        // Only this branch sets the text colour. The other branches keep the
                        // default colour restored before this when.
                        binding.orderStatusText.setTextColor(
                            ContextCompat.getColorStateList(
                                requireContext(),
                                R.color.red
                            )
                        )
                        binding.orderStatusIcon.setImageDrawable(
                            ContextCompat.getDrawable(
                                requireContext(),
                                R.drawable.ic_baseline_close_24
                            )
                        )
                        binding.orderStatusIcon.imageTintList =
                            ContextCompat.getColorStateList(
                                requireContext(),
                                R.color.red
                            )
                        // The badge turns light red here; any of the other three branches sets it
                        // back to light green.
                        binding.orderStatusBadge.backgroundTintList =
                            ContextCompat.getColorStateList(
                                requireContext(),
                                R.color.red_light
                            )
                    }
                }
            }
            else -> {}
        }
    }

    companion object {
        const val VIEW_TYPE = 0
    }
}
