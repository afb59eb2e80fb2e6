package app.payment.checkout

import app.payment2.AddAddressParams
import com.galvara.core.model.payment.AddressInputUIModel

/**
 * The form fields are combined with selectedLocation, which may still be null. Results go to
 * ResultCollector.
 */
internal suspend fun AddressInputViewModel.createAddress(model: AddressInputUIModel) {
    val params = AddAddressParams(
        model.name,
        model.contactName,
        model.telephoneNumber,
        model.note,
        selectedLocation,
    )

    createAddressUseCase.asFlow(params).collect(
        ResultCollector(this)
    )
}
