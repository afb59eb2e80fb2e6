package app.documents

import androidx.core.content.ContextCompat
import app.R
import com.galvara.core.model.order.DeliveryStatus
import app.activity.ui.ListItem
import app.activity.ui.PaidOrderUiModel
import app.adapter.NestedAdapter
import app.binding.tutorial.ProfileLayoutBinding
import util.DateFormatUtil
import app.core.ItemViewHolder
import app.format.formatPrice
import activity.detail.ui.ActivityDetailListObserver

class ReservationStatusHolder(
    private val binding: ProfileLayoutBinding,
    private val onItemClicked: ActivityDetailListObserver
) :
    ItemViewHolder(binding.root) {


    override fun onBind(item: Any, position: Int) {
        // An item that is not a ListItem throws ClassCastException here.
        when (val data = item as ListItem) {
            is PaidOrderUiModel -> {
                binding.root.setOnClickListener {
                    onItemClicked.onViewItemClicked(data.rowId, data.itemViewType, 102)
                }
                binding.ninthView.text =
                    requireContext().getString(R.string.order_number_template, data.orderRefCode)
                val images = NestedAdapter(images = data.orderItemImages)
                binding.fourthView.adapter = images
                val itemsTitle = data.orderItemAmount.toString()
                binding.secondView.text = itemsTitle
                // Paid orders are dated by purchasedAt; the other holders use createdAt.
                binding.eighthView.text = DateFormatUtil.format(data.purchasedAt)
                binding.sixthView.text =
                    requireContext().getString(R.string.order_amount, data.orderTotalPrice.formatPrice())
                // Every branch sets the status text, the icon, the icon tint and the badge
                // background.
                when (data.deliveryStatus) {
                    // ORDERED, DELIVERED and SHIPPED use the same tints and differ only in text
                    // and icon.
                    DeliveryStatus.ORDERED -> {
                        binding.thirdView.text =
                            requireContext().getString(R.string.delivery_order)
                        binding.seventhView.setImageDrawable(
                            ContextCompat.getDrawable(
                                requireContext(),
                                R.drawable.ic_baseline_pending_24
                            )
                        )
                        // The tint is set after the drawable, so it applies to the new icon.
                        binding.seventhView.imageTintList =
                            ContextCompat.getColorStateList(
                                requireContext(),
                                R.color.blue_text_dark
                            )
                        binding.fifthView.backgroundTintList =
                            ContextCompat.getColorStateList(
                                requireContext(),
                                R.color.green_light_bg
                            )
                    }

                    DeliveryStatus.DELIVERED -> {
                        binding.thirdView.text =
                            requireContext().getString(R.string.delivery_paid)
                        binding.seventhView.setImageDrawable(
                            ContextCompat.getDrawable(
                                requireContext(),
                                R.drawable.ic_baseline_done_outline_24
                            )
                        )
                        binding.seventhView.imageTintList =
                            ContextCompat.getColorStateList(
                                requireContext(),
                                R.color.blue_text_dark
                            )
                        binding.fifthView.backgroundTintList =
                            ContextCompat.getColorStateList(
                                requireContext(),
                                R.color.green_light_bg
                            )
                    }
                    DeliveryStatus.SHIPPED -> {
                        binding.thirdView.text =
                            requireContext().getString(R.string.delivery_transit)
                        binding.seventhView.setImageDrawable(
                            ContextCompat.getDrawable(
                                requireContext(),
                                R.drawable.ic_baseline_local_shipping_24
                            )
                        )
                        binding.seventhView.imageTintList =
                            ContextCompat.getColorStateList(
                                requireContext(),
                                R.color.blue_text_dark
                            )
                        binding.fifthView.backgroundTintList =
                            ContextCompat.getColorStateList(
                                requireContext(),
                                R.color.green_light_bg
                            )
                    }
                    DeliveryStatus.FAILED -> {
                        binding.thirdView.text =
                            requireContext().getString(R.string.delivery_failed)
                        // Only this branch sets the text colour. The other branches leave whatever
                        // colour the view already has.
                        binding.thirdView.setTextColor(
                            ContextCompat.getColorStateList(
                                requireContext(),
                                R.color.red
                            )
                        )
                        binding.seventhView.setImageDrawable(
                            ContextCompat.getDrawable(
                                requireContext(),
                                R.drawable.ic_baseline_close_24
                            )
                        )
                        binding.seventhView.imageTintList =
                            ContextCompat.getColorStateList(
                                requireContext(),
                                R.color.red
                            )
                        // The badge is red_light only for a failed delivery; every other status
                        // uses green_light_bg.
                        binding.fifthView.backgroundTintList =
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
