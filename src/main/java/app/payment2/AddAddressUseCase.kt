/*
 * Validates a new address entry and, when every check passes, sends it to the address repository
 * as an AddAddressRequest, returning the repository's Int result. Each failed check appends a
 * FieldValidators entry instead of returning early. The caller therefore gets every problem at
 * once inside a single AddAddressInfoException. The IO dispatcher from the provider is handed to
 * BaseUseCase.
 */
package app.payment2

import app.address.AddressRepository
import app.core.mapper.BaseUseCase
import app.core.mapper.DispatcherProvider
import app.phone.AddAddressInfoException
import app.phone.FieldValidators
import result.Failure
import result.Result2
import app.util.StringUtils
import com.galvara.core.model.payment.AddAddressRequest

class AddAddressUseCase(
    coroutinesDispatcherProvider: DispatcherProvider,
    private val addressRepository: AddressRepository
) : BaseUseCase<AddAddressParams, Int>(
    coroutinesDispatcherProvider.ioDispatcher
) {

    override suspend fun execute(params: AddAddressParams): Result2<Int> {
        val listViolations = arrayListOf<FieldValidators>()
        if (params.contactName.isEmpty()) {
            listViolations.add(FieldValidators.contactName)
        }

        val telephoneNumber = params.telephoneNumber
        if (telephoneNumber.isEmpty()) {
            listViolations.add(FieldValidators.phoneNumber)
        }
        // This format check runs whether or not the emptiness check above fired, so one number can
        // add both phone entries.
        if (!StringUtils.isValidPhoneNumber(telephoneNumber)) {
            listViolations.add(FieldValidators.phoneNumberFormat)
        }

        val locationModel = params.locationModel
        if (locationModel == null) {
            listViolations.add(FieldValidators.address)
        }
        // A location without coordinates counts the same as no location; the two conditions
        // exclude each other, so address is added at most once.
        if (locationModel != null && locationModel.latLng == null) {
            listViolations.add(FieldValidators.address)
        }
        if (params.name.isEmpty()) {
            listViolations.add(FieldValidators.name)
        }

        if (listViolations.isNotEmpty()) {
            return Failure(AddAddressInfoException(listViolations))
        }

        // Once validation has passed, locationModel and its latLng are non-null, so the 0.0
        // coordinate fallbacks are not reached; the safe calls only satisfy the compiler.
        val addAddressRequest = AddAddressRequest(
            name = params.name,
            contactName = params.contactName,
            telephoneNumber = telephoneNumber,
            note = params.note,
            address = locationModel?.address ?: "",
            latitude = locationModel?.latLng?.latitude ?: 0.0,
            longitude = locationModel?.latLng?.longitude ?: 0.0
        )

        // The repository's result, success or failure, is returned unchanged.
        return addressRepository.addAddress(addAddressRequest)
    }
}
