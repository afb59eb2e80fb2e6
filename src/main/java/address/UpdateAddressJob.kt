/*
 * Sends the form fields and the current locationModel to the update use case, and hands each
 * emitted result to DeliveryUpdateCollector; with no existing address the id is -1.
 */
package address

import app.payment2.UpdateAddressParams
import com.galvara.core.model.payment.AddressInputUIModel

suspend fun AddressViewModel.updateAddressJob(
    addressInputUIModel: AddressInputUIModel
) {
    val params = UpdateAddressParams(
        id = address?.id ?: -1,
        addressInputUIModel.name,
        addressInputUIModel.contactName,
        addressInputUIModel.telephoneNumber,
        addressInputUIModel.note,
        locationModel
    )
    updateAddressUseCase.asFlow(params).collect(DeliveryUpdateCollector(this))
}
