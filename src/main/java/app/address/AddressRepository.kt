/*
 * Exposes listing, creating, deleting and updating addresses as suspending calls that share no
 * state, so they can be made in any order. Each call fetches from the PaymentMethods source and
 * hands that response straight to the mapper for that operation.
 */
package app.address

import app.payment.mapper.CreateAddressMapper
import app.payment.mapper.DeleteAddressMapper
import app.payment.mapper.GetDeliveryAddressListMapper
import app.payment.mapper.UpdateAddressMapper
import app.payment3.PaymentMethods
import result.Result2
import com.galvara.core.model.payment.AddAddressRequest
import com.galvara.core.model.payment.Address
import com.galvara.core.model.payment.UpdateAddressRequest

/**
 * Each call passes the data source's raw response to its own mapper, which turns it into a
 * Result2. Nothing is cached or retried here.
 */
class AddressRepository(
  private val addressDataSource: PaymentMethods,
  private val getAddressListResponseHandler: GetDeliveryAddressListMapper,
  private val createAddressResponseHandler: CreateAddressMapper,
  private val deleteAddressResponseHandler: DeleteAddressMapper,
  private val updateAddressResponseHandler: UpdateAddressMapper,
) {

  /**
   * Takes no arguments and passes whatever the source returns, an empty list included, to the
   * mapper unchanged.
   */
  suspend fun getAddressList(): Result2<List<Address>> {
    return getAddressListResponseHandler.deserializeResponse(addressDataSource.getAddressList())
  }

  /**
   * The request is forwarded untouched, so any check on its fields happens in the source or
   * mapper, not here.
   */
  suspend fun addAddress(request: AddAddressRequest): Result2<Int> {
    return createAddressResponseHandler.deserializeResponse(addressDataSource.addAddress(request))
  }

  /**
   * No check is made on addressId here, so a zero or negative id still reaches the source.
   */
  suspend fun deleteAddress(addressId: Int): Result2<Int> {
    return deleteAddressResponseHandler.deserializeResponse(addressDataSource.deleteAddress(addressId))
  }

  suspend fun updateAddress(
    addressId: Int,
    request: UpdateAddressRequest,
  ): Result2<Int> {
    // Passes addressId and request to the source in that order, and the mapper, not this method,
    // decides the Int inside the Result2.
    return updateAddressResponseHandler.deserializeResponse(
      addressDataSource.updateAddress(addressId, request),
    )
  }
}
