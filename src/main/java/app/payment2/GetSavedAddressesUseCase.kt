/*
 * Loads the user's saved address list from the address repository, taking no input beyond Unit.
 */
package app.payment2

import app.address.AddressRepository
import app.core.mapper.BaseUseCase
import app.core.mapper.DispatcherProvider
import com.galvara.core.model.payment.Address
import result.Result2

class GetSavedAddressesUseCase(
    coroutinesDispatcherProvider: DispatcherProvider,
    private val addressRepository: AddressRepository
) : BaseUseCase<Unit, List<Address>>(
    coroutinesDispatcherProvider.ioDispatcher
) {

    override suspend fun execute(params: Unit): Result2<List<Address>> {
        return addressRepository.getAddressList()
    }
}
