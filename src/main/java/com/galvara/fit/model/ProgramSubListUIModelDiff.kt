/*
 * Decides how a RecyclerView list diff matches rows: two items are the same row when their
 * programIds match, and the row needs no rebind only when the items are equal.
 */
package com.galvara.fit.model

import androidx.recyclerview.widget.DiffUtil

class ProgramSubListUIModelDiff : DiffUtil.ItemCallback<ProgramSubListItemUI>() {
    override fun areItemsTheSame(
        oldItem: ProgramSubListItemUI,
        newItem: ProgramSubListItemUI
    ): Boolean {
        return oldItem.programId == newItem.programId
    }

    override fun areContentsTheSame(
        oldItem: ProgramSubListItemUI,
        newItem: ProgramSubListItemUI
    ): Boolean {
        return oldItem == newItem
    }
}
