/*
 * Tells DiffUtil how to pair old and new rows of a category search list that mixes keyword items
 * with more entries. Identity is decided by subtype and keyword first, then contents by equality.
 */
package com.galvara.search.model

import androidx.recyclerview.widget.DiffUtil

class CategorySearchViewHolderUIModelDiff: DiffUtil.ItemCallback<CategorySearchViewHolderUI>() {
    override fun areItemsTheSame(
        oldItem: CategorySearchViewHolderUI,
        newItem: CategorySearchViewHolderUI
    ): Boolean {
        // Rows of different subtypes never match, so a keyword item replaced by a more entry is
        // animated as a removal plus an insertion. Two keyword items match only on equal keyword,
        // for example "cardio" and "cardio".
        return when {
            oldItem is CategorySearchViewHolderUI.CategorySearchItem &&
                    newItem is CategorySearchViewHolderUI.CategorySearchItem -> {
                return oldItem.keyword == newItem.keyword
            }

            oldItem is CategorySearchViewHolderUI.CategorySearchItem &&
                    newItem is CategorySearchViewHolderUI.CategorySearchMore -> {
                false
            }

            oldItem is CategorySearchViewHolderUI.CategorySearchMore &&
                    newItem is CategorySearchViewHolderUI.CategorySearchItem -> {
                false
            }

            oldItem is CategorySearchViewHolderUI.CategorySearchMore &&
                    newItem is CategorySearchViewHolderUI.CategorySearchMore -> {
                // Any two more entries count as the same row, whatever they hold.
                true
            }

            else -> false
        }
    }

    override fun areContentsTheSame(
        oldItem: CategorySearchViewHolderUI,
        newItem: CategorySearchViewHolderUI
    ): Boolean {
        // Called only for matched pairs, this relies on the subtypes' equals to decide whether the
        // row must rebind.
        return oldItem == newItem
    }

}
