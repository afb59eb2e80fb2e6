/*
 * The row types for a category search list: a keyword item with an icon, or a count of further
 * items.
 */
package com.galvara.search.model

import com.galvara.core.model.Icon

sealed class CategorySearchViewHolderUI {
    data class CategorySearchItem(val icon: Icon, val keyword: String) : CategorySearchViewHolderUI()
    data class CategorySearchMore(val moreItemCount: Int) : CategorySearchViewHolderUI()
}
