/*
 * Loads the delivery address list when created and again on request, and turns user choices into
 * actions dispatched to the screen: opening the add-address form or returning a picked address.
 */
package app.payment.checkout

import app.coroutines2.BaseViewModel
import app.payment2.GetPaymentSummaryUseCase
import com.galvara.core.model.payment.Address

class DeliveryAddressViewModel(
  internal val getDeliveryAddressListUseCase: GetPaymentSummaryUseCase,
  internal val selectedAddressId: String?,
  internal val paymentSummaryToken: String
) : BaseViewModel() {
  internal lateinit var addressList: List<Address>

  init {
    launchWithMessage(AddressListLoader(this))
  }

  /** Reloads the address list (after an address was added). */
  fun updateAddress() {
    launchWithMessage(AddressListLoader(this))
  }

  /** Opens the new-address form. */
  fun addAddress() {
    dispatchAction(AddDeliveryAddressAction)
  }

  /**
   * Looks the address up by id in the loaded list; an unknown id dispatches nothing, and calling
   * this before addressList has been set throws.
   */
  internal fun selectAddress(id: Int) {
    val address = addressList.firstOrNull { it.id == id }
    address?.let {
      dispatchAction(SelectAddressAction(it))
    }
  }
}
