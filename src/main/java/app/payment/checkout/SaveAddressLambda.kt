/*
 * Checks whether the address form, including the selected location, is empty, and posts that
 * Boolean to pendingNavigationEvent. A failed check posts nothing.
 */
package app.payment.checkout

import app.payment2.AddressFormParams
import com.galvara.core.model.Result
import com.galvara.core.model.payment.AddressInputUIModel

internal suspend fun AddressInputViewModel.saveAddress(model: AddressInputUIModel) {
    val result = isAddressFormEmptyUseCase(
        AddressFormParams(
            model.name,
            model.contactName,
            model.telephoneNumber,
            model.note,
            selectedLocation,
        )
    )
    if (result.isSuccess) {
        pendingNavigationEvent.postValue((result as Result.Success<*>).data as Boolean)
    }
}
