/*
 * Binds one payment channel row, which is either a group with expandable sub-channels or a single
 * channel. onBind sets the icon and title and clears the sub-item container fourthView. For a
 * group, it rebuilds fourthView with one PaymentChannelSubItemView per sub-item plus an optional
 * PaymentChannelAddView, each reporting clicks through a PaymentChannelClickHandler. secondView
 * toggles the container, and firstView's rotation follows it. A single channel hides the container
 * and reports its own click with a null sub id, and the background marks the selected row.
 */
package app.payment.ui

import android.widget.TextView

import android.widget.ImageView

import android.view.View
import androidx.core.content.ContextCompat
import app.R
import app.binding.CardLayoutBinding
import app.core.ItemViewHolder
import image.ImageLoader
import app.payment.checkout.ChannelActionHandler
import app.payment.checkout.PaymentChannelsAction
import com.galvara.core.model.Icon
import com.galvara.core.model.IconType
import com.galvara.core.model.payment.ChannelType
import com.galvara.core.model.payment.PaymentChannelItemUIModel
import com.galvara.core.model.payment.PaymentChannelSubItemAddUIModel
import com.galvara.core.model.payment.PaymentChannelSubItemUIModel

class PaymentChannelViewHolder(
    val binding: CardLayoutBinding,
    val onSelectedPaymentChannel: ChannelActionHandler,
    val onChannelTypeSelected: PaymentChannelsAction?
) : ItemViewHolder(binding.root) {

    override fun onBind(data: Any?, position: Int) {

        val item = data as PaymentChannelItemUIModel

        // The icon's subclass has to match its type, or the cast throws.
        when(item.icon.type) {
            IconType.URL -> ImageLoader.load(binding.fifthView as ImageView, (item.icon as Icon.IconUrl).url)
            IconType.DRAWABLE_RES_ID -> (binding.fifthView as ImageView).setImageDrawable(ContextCompat.getDrawable(requireContext(), (item.icon as Icon.IconDrawableResId).drawableResId))
        }

        (binding.thirdView as TextView).text = item.title

        // initially clean all sub items views
        (binding.fourthView as android.view.ViewGroup).removeAllViews()

        when (item) {
            is PaymentChannelItemUIModel.GroupChannel -> {
                // Each element must be a PaymentChannelSubItemUIModel, or the cast throws; a new
                // view is built for every element on every bind.
                item.subItems.forEachIndexed { index, any ->

                    val subItem = any as PaymentChannelSubItemUIModel

                    val subItemView = PaymentChannelSubItemView(requireContext())

                    // Index 0 makes the handler call onSelectedPaymentChannel with the group's
                    // channelType, its channelId and the clicked sub-item's Int id.
                    subItemView.setOnSelectedSubChannelClick(
                        PaymentChannelClickHandler(this, item, 0)
                    )

                    subItemView.bindData(subItem)
                    (binding.fourthView as android.view.ViewGroup).addView(subItemView)

                    // hide the divider after the last sub item, or when a non-card channel has a single sub item
                    if (item.subItems.size == 1 && item.channelType != ChannelType.CARD.type || index == item.subItems.size - 1) {
                        subItemView.binding.rootView.visibility = View.GONE
                    }
                }

                // the row itself takes no click for a group channel
                binding.rootGroup.setOnClickListener(null)

                // show expand button
                binding.firstView.visibility = View.VISIBLE

                // The add view goes into fourthView after the sub items, so it is shown and hidden
                // with them; index 1 makes its click report only the group's channelType.
                item.addableTitle?.let {
                    val addView = PaymentChannelAddView(requireContext())

                    addView.setOnAddButtonClickListener(
                        PaymentChannelClickHandler(this, item, 1)
                    )

                    addView.bindData(PaymentChannelSubItemAddUIModel(it, item.channelType))
                    (binding.fourthView as android.view.ViewGroup).addView(addView)
                }

                binding.secondView.setOnClickListener {
                    // Toggles the sub-items; the arrow turns 180 degrees while they are open.
                    binding.fourthView.visibility = if (binding.fourthView.visibility == View.VISIBLE) View.GONE else View.VISIBLE
                    binding.firstView.rotation = if (binding.fourthView.visibility == View.VISIBLE) 180f else 0f
                }

                // Each bind resets the container to the model's isExpanded, dropping any toggle
                // made before the row was bound again.
                if (item.isExpanded) {
                    binding.fourthView.visibility = View.VISIBLE
                } else {
                    binding.fourthView.visibility = View.GONE
                }
            }
            is PaymentChannelItemUIModel.SingleChannel -> {

                binding.firstView.visibility = View.GONE

                // The third argument is null because a single channel has no sub-item to pick.
                binding.rootGroup.setOnClickListener {
                    onSelectedPaymentChannel.invoke(item.channelType, item.channelId, null)
                }

                // hide sub item layout
                binding.fourthView.visibility = View.GONE
            }
        }

        if (item.isSelected) {
            binding.rootGroup.setBackgroundResource(R.drawable.bg_multi_channel_border)
        } else {
            binding.rootGroup.setBackgroundResource(R.drawable.bg_main)
        }

        // Runs after both branches so the arrow matches the final state: 180 for an expanded
        // group, and 0 for a single channel, whose container is GONE.
        binding.firstView.rotation = if (binding.fourthView.visibility == View.VISIBLE) 180f else 0f
    }
}
