package app.payment2

import app.address.AddressRepository
import app.core.mapper.BaseUseCase
import app.core.mapper.DispatcherProvider
import app.result.Result

class GetAddressUseCase(
    coroutinesDispatcherProvider: DispatcherProvider,
    private val addressRepository: AddressRepository,
) : BaseUseCase<AddressIdParams, AddressRes>(
    coroutinesDispatcherProvider.ioDispatcher
) {

    /**
     * Passes only params.id to the repository and returns its result unchanged, with no local
     * checks.
     */
    override suspend fun execute(params: AddressIdParams): Result<AddressRes> {
        return addressRepository.deleteAddress(params.id)
    }
}
