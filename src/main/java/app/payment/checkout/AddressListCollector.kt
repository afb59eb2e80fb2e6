/*
 * Handles each address-list result from the flow that AddressListLoader collects and feeds it into
 * DeliveryAddressViewModel. On success it hides loading, stores the raw addresses, converts each
 * to a Contact, marks the one whose id matches selectedAddressId and dispatches RenderAddressList.
 * On failure it hides loading and reports an error.
 */
package app.payment.checkout

import app.payment.ui.Contact
import com.galvara.core.model.Result
import com.galvara.core.model.exception.NetworkException
import com.galvara.core.model.payment.Address
import kotlinx.coroutines.flow.FlowCollector

class AddressListCollector(private val viewModel: DeliveryAddressViewModel) :
    FlowCollector<Result<List<Address>>> {

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Result<List<Address>>) {
        if (value.isSuccess) {
            val data = (value as Result.Success<List<Address>>).data
            viewModel.hideLoading()
            viewModel.addressList = data
            val items = data.map {
                Contact(
                    it.id,
                    it.name,
                    it.contactName,
                    it.telephoneNumber,
                    it.info,
                    it.note
                )
            }.map {
                // Ids are compared as text; when none matches, no row is marked selected.
                if (it.id.toString() == viewModel.selectedAddressId) it.isSelected = true
                it
            }
            viewModel.dispatchAction(RenderAddressList(ArrayList(items)))
        }
        if (value.isFailure) {
            val exception = (value as Result.Error).exception
            viewModel.hideLoading()
            // Only ClientErrorException becomes a client error. Every other exception goes to
            // showServerError, with its code or, for unlisted types, its text.
            when (exception) {
                is NetworkException.ClientErrorException -> viewModel.showClientError(exception.code.toString())
                is NetworkException.EmptyBodyException -> viewModel.showServerError(exception.code.toString())
                is NetworkException.ServerErrorException -> viewModel.showServerError(exception.code.toString())
                is NetworkException.UnknownErrorException -> viewModel.showServerError(exception.code.toString())
                else -> viewModel.showServerError(exception.toString())
            }
        }
    }
}
