/*
 * Builds a display row from a payment channel group and picks the UI variant that matches the
 * group's subclass. Both branches copy the type, id, name and selection flag, wrap the icon URI as
 * a URL icon, and leave selectedItem null. Grouped channels also carry their expansion state and
 * sub-items, which the sub-item mapper converts one at a time.
 */
package com.galvara.core.model.payment

import com.galvara.core.R
import android.content.Context
import com.galvara.core.model.Icon

/**
 * Transforms [PaymentChannelGroup] into [PaymentChannelItemUIModel].
 */
class PaymentChannelToPaymentChannelGroupItemUIModelMapper(
    private val context: Context?,
) {
    fun map(from: PaymentChannelGroup): PaymentChannelItemUIModel {
        return when (from) {
            is PaymentChannelGroup.GroupedChannel -> PaymentChannelItemUIModel.GroupChannel(
                channelType = from.channelType,
                channelId = from.channelId,
                icon = Icon.IconUrl(url = from.channelIconUri),
                title = from.channelName,
                selectedItem = null,
                isSelected = from.isSelected,
                isExpanded = from.isExpanded,
                subItems = from.paymentChannelList.map { item ->
                    ChannelModelToPaymentChannelSubItemUIModelMapper.map(item)
                },
                addableTitle = when {
                    // Only card groups get an add title, read from string resources; it stays null
                    // when the context is null and for every other channel type.
                    from.channelType == AddableChannelType.CARD.type ->
                        context?.getString(R.string.new_card)

                    else -> null
                }
            )
            is PaymentChannelGroup.SingleChannel -> PaymentChannelItemUIModel.SingleChannel(
                channelType = from.channelType,
                channelId = from.channelId,
                icon = Icon.IconUrl(url = from.channelIconUri),
                title = from.channelName,
                selectedItem = null,
                isSelected = from.isSelected,
            )
        }
    }
}
