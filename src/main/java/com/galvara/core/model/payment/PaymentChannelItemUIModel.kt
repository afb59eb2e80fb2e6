/*
 * Models one payment channel row for display as a sealed hierarchy: either a single channel or a
 * group that can expand to show sub-items. Both variants override the same six base properties, so
 * callers can read type, id, icon, title, selection and selected sub-item without checking which
 * variant they hold.
 */
package com.galvara.core.model.payment

import com.galvara.core.model.Icon

sealed class PaymentChannelItemUIModel(
    open val channelType: String,
    open val channelId: Int,
    open val icon: Icon,
    open val title: String,
    open val selectedItem: PaymentChannelSubItemUIModel?,
    open val isSelected: Boolean,
) {
    data class SingleChannel(
        override val channelType: String,
        override val channelId: Int,
        override val icon: Icon,
        override val title: String,
        override val selectedItem: PaymentChannelSubItemUIModel?,
        override val isSelected: Boolean,
    ) : PaymentChannelItemUIModel(
        channelType, channelId, icon, title, selectedItem, isSelected
    )

    /**
     * Only this variant carries expansion state, its list of sub-items and an optional title for
     * adding a new entry.
     */
    data class GroupChannel(
        override val channelType: String,
        override val channelId: Int,
        override val icon: Icon,
        override val title: String,
        override val selectedItem: PaymentChannelSubItemUIModel?,
        override val isSelected: Boolean,
        val isExpanded: Boolean,
        val subItems: List<PaymentChannelSubItemUIModel>,
        val addableTitle: String?,
    ) : PaymentChannelItemUIModel(
        channelType, channelId, icon, title, selectedItem, isSelected,
    )
}
