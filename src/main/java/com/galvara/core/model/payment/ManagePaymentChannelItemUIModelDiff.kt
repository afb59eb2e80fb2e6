/*
 * Tells RecyclerView's DiffUtil how to compare available-card models: cardId decides whether two
 * items are the same card, then full equality decides whether to rebind.
 */
package com.galvara.core.model.payment

import androidx.recyclerview.widget.DiffUtil

class ManagePaymentChannelItemUIModelDiff : DiffUtil.ItemCallback<ManagePaymentAvailableCardUIModel>() {
    override fun areItemsTheSame(
        oldItem: ManagePaymentAvailableCardUIModel,
        newItem: ManagePaymentAvailableCardUIModel
    ): Boolean {
        return oldItem.cardId == newItem.cardId
    }

    override fun areContentsTheSame(
        oldItem: ManagePaymentAvailableCardUIModel,
        newItem: ManagePaymentAvailableCardUIModel
    ): Boolean {
        // Data-class equality compares all four fields, so an isExpired change with the same
        // cardId still rebinds the row.
        return oldItem == newItem
    }
}
