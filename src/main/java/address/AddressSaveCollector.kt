/*
 * Saves a new address when invoked. It builds AddAddressParams from the typed input plus the view
 * model's locationModel as it is at that moment, runs the create use case as a flow and passes
 * each emission to DeliveryStatusCollector.
 */
package address

import com.galvara.core.model.payment.AddressInputUIModel
import app.payment2.AddAddressParams

internal class AddressSaveCollector(
    private val viewModel: AddressViewModel,
    private val addressInput: AddressInputUIModel
) : suspend () -> Unit {
    override suspend fun invoke() {
        viewModel.createAddressUseCase.asFlow(
            AddAddressParams(
                addressInput.name,
                addressInput.contactName,
                addressInput.telephoneNumber,
                addressInput.note,
                viewModel.locationModel
            )
        ).collect(DeliveryStatusCollector(viewModel))
    }
}
