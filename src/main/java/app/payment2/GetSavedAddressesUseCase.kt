package app.payment2

import app.address.AddressRepository
import app.core.mapper.BaseUseCase
import app.core.mapper.DispatcherProvider
import app.result.Result

class GetSavedAddressesUseCase(
    coroutinesDispatcherProvider: DispatcherProvider,
    private val addressRepository: AddressRepository
) : BaseUseCase<Unit, SavedAddressListRes>(
    coroutinesDispatcherProvider.ioDispatcher
) {

    /**
     * Takes no input; fetches the saved address list and returns the repository result unchanged.
     */
    override suspend fun execute(params: Unit): Result<SavedAddressListRes> {
        return addressRepository.getAddressList()
    }
}
