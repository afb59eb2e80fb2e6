/*
 * Guides RecyclerView diffing: rows match by sid, and a matched row rebinds only if any field
 * changed.
 */
package com.galvara.consultation.model

import androidx.recyclerview.widget.DiffUtil

internal class MessageItemUIModelDiff : DiffUtil.ItemCallback<MessageItemUIModel>() {

    override fun areItemsTheSame(oldItem: MessageItemUIModel, newItem: MessageItemUIModel): Boolean {
        return oldItem.sid == newItem.sid
    }

    override fun areContentsTheSame(oldItem: MessageItemUIModel, newItem: MessageItemUIModel): Boolean {
        // Uses data class equality across all fields.
        return oldItem == newItem
    }
}
