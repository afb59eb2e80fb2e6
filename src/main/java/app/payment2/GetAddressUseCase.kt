/*
 * Passes the given address id to the address repository's deleteAddress and returns that call's
 * Int result unchanged.
 */
package app.payment2

import app.address.AddressRepository
import app.core.mapper.BaseUseCase
import app.core.mapper.DispatcherProvider
import result.Result2

class GetAddressUseCase(
    coroutinesDispatcherProvider: DispatcherProvider,
    private val addressRepository: AddressRepository,
) : BaseUseCase<AddressIdParams, Int>(
    coroutinesDispatcherProvider.ioDispatcher
) {

    override suspend fun execute(params: AddressIdParams): Result2<Int> {
        return addressRepository.deleteAddress(params.id)
    }
}
