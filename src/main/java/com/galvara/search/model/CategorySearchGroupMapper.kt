/*
 * Maps category search configurations to UI groups, picking a localized title for each group and a
 * localized keyword for each item, and wrapping each icon URL in an Icon.
 */
package com.galvara.search.model

import com.galvara.core.configuration.model.SearchByCategoryConfiguration
import com.galvara.core.model.Icon
import java.util.Locale

internal fun List<SearchByCategoryConfiguration>.toCategorySearchGroups(locale: Locale): List<CategorySearchGroupUI> =
    map { configuration ->
        val title = configuration.label.find { locale == Locale(it.locale) }?.value
            ?: configuration.label.firstOrNull()?.value
            ?: ""
        val items = configuration.items.map {
            val icon = Icon.IconUrl(it.icon)
            val keyword = it.keyword.find { keyword -> locale == Locale(keyword.locale) }?.value
                ?: it.keyword.firstOrNull()?.value
                ?: ""
            CategorySearchItemUI(icon, keyword)
        }
        CategorySearchGroupUI(title, items)
    }
