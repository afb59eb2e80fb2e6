/*
 * Holds the saved address list for the delivery address screen. Loading starts as soon as the view
 * model is created, and loadAddress runs the same flow again; each time, the use case's emissions
 * are collected by AddressListCollector.
 */
package address

import androidx.lifecycle.MediatorLiveData
import app.coroutines2.BaseViewModel
import com.galvara.core.model.payment.Address
import app.payment2.GetSavedAddressesUseCase

class ManageDeliveryAddressViewModel(
    private val getAddressListUseCase: GetSavedAddressesUseCase
) : BaseViewModel() {

    /**
     * MediatorLiveData has no value until one is set, so code that reads value must handle null.
     */
    @JvmField val addressList = MediatorLiveData<List<Address>>()

    init {
        // Runs in init, so the first load begins during construction and needs no call from the
        // screen.
        launchWithMessage {
            getAddressListUseCase.asFlow(Unit)
                .collect(AddressListCollector(this@ManageDeliveryAddressViewModel))
        }
    }

    /** Loads the list again (after an address was added or changed). */
    fun loadAddress() {
        launchWithMessage {
            getAddressListUseCase.asFlow(Unit).collect(AddressListCollector(this))
        }
    }
}
