/*
 * Holds the saved delivery addresses as observable data and starts loading them as soon as the
 * view model is created, collecting the use case's flow through AddressListCollector.
 */
package manageDelivery

import androidx.lifecycle.MediatorLiveData
import app.base.BaseViewModel
import com.galvara.core.model.payment.Address
import usecase.GetAddressListUseCase

class ManageDeliveryAddressViewModel constructor(
    val getAddressListUseCase: GetAddressListUseCase
): BaseViewModel() {
    val addressList = MediatorLiveData<List<Address>>()
    init {
        launchWithEmptyMessage {
            getAddressListUseCase(Unit).collect(AddressListCollector(this))
        }
    }
}
