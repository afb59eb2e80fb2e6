/*
 * Builds a two-slot selector section from a chosen location. Both slots show the same address, and
 * only the first has a pin icon. When the location or its address is null, both items are null,
 * but the second is still marked as required.
 */
package com.galvara.core.model.payment

import com.galvara.core.R
import com.galvara.core.model.Icon

class SelectedLocationToSelectableSectionUIModelMapper {

    fun map(from: LocationModel?): SelectableSectionUIModel = SelectableSectionUIModel(
        selectorItemOne = buildSelectorItem(
            mainSelectionText = from?.address,
            icon = Icon.IconDrawableResId(R.drawable.ic_location_pin)
        ),
        selectorItemTwo = buildSelectorItem(
            mainSelectionText = from?.address
        ),
        isRequireSecondItem = true
    )

    private fun buildSelectorItem(
        mainSelectionText: String?,
        icon: Icon.IconDrawableResId? = null
    ) = mainSelectionText?.let {
        SelectorUIModel(it, icon, false)
    }
}
