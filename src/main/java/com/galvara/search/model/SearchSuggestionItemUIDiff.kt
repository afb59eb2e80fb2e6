package com.galvara.search.model

import androidx.recyclerview.widget.DiffUtil

/**
 * Diffs suggestion rows, where identity requires equality of both fields.
 */
class SearchSuggestionItemUIDiff: DiffUtil.ItemCallback<SearchSuggestionItemUI>() {
    override fun areItemsTheSame(
        oldItem: SearchSuggestionItemUI,
        newItem: SearchSuggestionItemUI
    ): Boolean {
        // Any change to either keyword makes DiffUtil treat the row as removed and reinserted
        // rather than changed.
        return oldItem == newItem
    }

    override fun areContentsTheSame(
        oldItem: SearchSuggestionItemUI,
        newItem: SearchSuggestionItemUI
    ): Boolean {
        // Reached only for pairs that are already equal, so this compares the suggestion keyword
        // alone.
        return oldItem.suggestionKeyword == newItem.suggestionKeyword
    }

}
