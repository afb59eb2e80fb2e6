/*
 * Tells DiffUtil how payment channel rows changed: rows count as the same item by channel type
 * alone, and their contents match by data-class equality.
 */
package com.galvara.core.model.payment

import androidx.recyclerview.widget.DiffUtil

class PaymentChannelItemUIModelDiff : DiffUtil.ItemCallback<PaymentChannelItemUIModel>() {

    override fun areItemsTheSame(
        oldItem: PaymentChannelItemUIModel,
        newItem: PaymentChannelItemUIModel
    ) = oldItem.channelType == newItem.channelType

    override fun areContentsTheSame(
        oldItem: PaymentChannelItemUIModel,
        newItem: PaymentChannelItemUIModel
    ) = oldItem == newItem
}
