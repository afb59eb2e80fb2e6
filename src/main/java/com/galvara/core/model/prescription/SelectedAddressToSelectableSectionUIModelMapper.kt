/*
 * Turns a chosen address into a selectable section whose first selector shows the address text.
 */
package com.galvara.core.model.prescription

import com.galvara.core.model.payment.AddressUIModel
import com.galvara.core.model.payment.SelectableSectionUIModel
import com.galvara.core.model.payment.SelectorUIModel

object SelectedAddressToSelectableSectionUIModelMapper {

    fun map(from: AddressUIModel) =
        SelectableSectionUIModel(
            selectorItemOne = buildSelectorItemOne(addressUIModel = from),
            null,
            false
        )

    /**
     * Returns a selector titled with the address, passing null and false for its other two
     * arguments, or returns null when no address is given. map places the result as the section's
     * first item and passes null and false for the section's remaining arguments.
     */
    private fun buildSelectorItemOne(addressUIModel: AddressUIModel?): SelectorUIModel? {
        addressUIModel?.let {
            return SelectorUIModel(title = it.address, null, false)
        }
        return null
    }
}
