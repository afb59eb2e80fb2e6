/*
 * Saves the form's input by passing its name, contact name, phone number and note, together with
 * the view model's addressId, to the save use case, and collects the result with
 * EmptyAccountSubscriber.
 */
package manageDelivery

import com.galvara.core.model.payment.AddressInputUIModel
import usecase.SaveAddressInput

suspend fun AddressDetailViewModel.saveAddress(contract: AddressInputUIModel) {
    saveAddressUseCase(
        SaveAddressInput(
            contract.name,
            contract.contactName,
            contract.telephoneNumber,
            contract.note,
            addressId
        )
    ).collect(EmptyAccountSubscriber(this))
}
