/*
 * Binds one payment channel row: its icon, its title and a background that depends on selection.
 * For group channels it also builds a collapsible list of sub channel views plus an optional add
 * row. Sub views are built anew on each bind and fed the holder's callbacks. A sub item click
 * reports both the group and the chosen sub item, while a single channel reports itself with null.
 * Expansion starts from isExpanded, and the arrow image's rotation always follows the container's
 * visibility: 180 when open and 0 when closed.
 */
package app.payment.channel

import com.galvara.payment.R

import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import app.payment.PaymentChannelCallback
import app.payment3.SubItemClickCallback
import app.ui.layout.ItemPrivilegeBenefitBinding
import base.BaseViewHolder
import com.galvara.core.model.Icon
import com.galvara.core.model.IconType
import com.galvara.core.model.payment.ChannelType
import com.galvara.core.model.payment.PaymentChannelItemUIModel
import com.galvara.core.model.payment.PaymentChannelSubItemAddUIModel
import image.loadUrl

class PaymentChannelViewHolder(
    private val binding: ItemPrivilegeBenefitBinding,
    private val onSelectedPaymentChannel: PaymentChannelCallback,
    private val onSubItemClick: SubItemClickCallback
) : BaseViewHolder(binding.root) {

    override fun bind(item: Any?, position: Int) {
        val itemUIModel = item as PaymentChannelItemUIModel
        when (itemUIModel.icon.type) {
            IconType.URL -> binding.iconView.loadUrl((itemUIModel.icon as Icon.IconUrl).url)
            IconType.DRAWABLE -> binding.iconView.setImageDrawable(
                ContextCompat.getDrawable(context, (itemUIModel.icon as Icon.IconDrawableResId).drawableResId)
            )
        }
        binding.textView.text = itemUIModel.title
        // Holders are recycled, so sub views left from the previously bound item are removed
        // before new ones are added.
        binding.containerView.removeAllViews()

        when (itemUIModel) {
            is PaymentChannelItemUIModel.GroupChannel -> {
                itemUIModel.subItems.forEachIndexed { index, subItem ->
                    val paymentChannelSubItemView = PaymentChannelSubItemView(context)
                    paymentChannelSubItemView.setOnSelectedSubChannelClick {
                        onSelectedPaymentChannel(itemUIModel, it)
                    }
                    paymentChannelSubItemView.bind(subItem)
                    binding.containerView.addView(paymentChannelSubItemView)
                    // && binds tighter than ||. The divider childView3 is hidden on the last sub
                    // view; with three sub items, for example, only index 2 loses it.
                    if (itemUIModel.subItems.size == 1 && itemUIModel.channelType != ChannelType.CARD.type || index == itemUIModel.subItems.size - 1) {
                        paymentChannelSubItemView.binding.childView3.visibility = View.GONE
                    }
                }
                binding.imageView.visibility = View.VISIBLE
                // Clears any root click listener left from a single channel bound earlier, so a
                // group is toggled only through actionView.
                binding.root.setOnClickListener(null)
                // The add row is appended after all sub items, and only when addableTitle is
                // non-null.
                itemUIModel.addableTitle?.let {
                    val addChannelViewItem = PaymentChannelAddView(context)
                    addChannelViewItem.setOnAddButtonClickListener { addItem ->
                        onSubItemClick(itemUIModel, addItem)
                    }
                    addChannelViewItem.bind(PaymentChannelSubItemAddUIModel(it, itemUIModel.channelType))
                    binding.containerView.addView(addChannelViewItem)
                }
                // Expands or collapses the sub channel list and turns the arrow
                binding.actionView.setOnClickListener {
                    if (binding.containerView.isVisible) {
                        binding.containerView.visibility = View.GONE
                    } else {
                        binding.containerView.visibility = View.VISIBLE
                    }
                    // Rotation is read after the visibility flip, so opening turns the arrow to
                    // 180 and closing turns it back to 0. The toggle changes only the view; a
                    // later rebind reapplies isExpanded.
                    binding.imageView.animate().rotation(if (binding.containerView.isVisible) 180f else DEFAULT_VALUE.toFloat())
                        .start()
                }
                if (itemUIModel.isExpanded) {
                    binding.containerView.visibility = View.VISIBLE
                } else {
                    binding.containerView.visibility = View.GONE
                }
            }
            is PaymentChannelItemUIModel.SingleChannel -> {
                binding.imageView.visibility = View.GONE
                // Tapping a single channel selects it with no sub item.
                binding.root.setOnClickListener {
                    onSelectedPaymentChannel(itemUIModel, null)
                }
                binding.containerView.visibility = View.GONE
            }
        }
        if (itemUIModel.isSelected) {
            binding.root.setBackgroundResource(R.drawable.primary_border_main_card_bg)
        } else {
            binding.root.setBackgroundResource(R.drawable.ic_search_recent_item_bg)
        }
        // Set without animation so a recycled holder never keeps a rotation from its previous
        // item. For single channels the container is GONE, so this is 0.
        binding.imageView.rotation = if (binding.containerView.isVisible) 180f else DEFAULT_VALUE.toFloat()
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
