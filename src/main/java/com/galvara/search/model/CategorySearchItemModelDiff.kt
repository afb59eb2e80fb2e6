package com.galvara.search.model

import androidx.recyclerview.widget.DiffUtil
import com.galvara.search.model.CategorySearchViewHolderUI.CategorySearchItem

/**
 * Treats category search items with the same keyword as the same row, and calls their content
 * unchanged only when the icon is equal too.
 */
class CategorySearchItemModelDiff : DiffUtil.ItemCallback<CategorySearchItem>() {
    override fun areItemsTheSame(oldItem: CategorySearchItem, newItem: CategorySearchItem) =
        oldItem.keyword == newItem.keyword

    override fun areContentsTheSame(oldItem: CategorySearchItem, newItem: CategorySearchItem) = oldItem == newItem
}
