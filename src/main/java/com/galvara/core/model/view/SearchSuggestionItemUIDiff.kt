/*
 * Lets a RecyclerView diff treat two suggestions as the same item when their itemId matches, and
 * as unchanged only when id and text are both equal.
 */
package com.galvara.core.model.view

import androidx.recyclerview.widget.DiffUtil

class SearchSuggestionItemUIDiff : DiffUtil.ItemCallback<SearchSuggestionItemUI>() {
    override fun areItemsTheSame(
        oldItem: SearchSuggestionItemUI,
        newItem: SearchSuggestionItemUI
    ) = oldItem.itemId == newItem.itemId

    override fun areContentsTheSame(
        oldItem: SearchSuggestionItemUI,
        newItem: SearchSuggestionItemUI
    ) = oldItem == newItem
}
