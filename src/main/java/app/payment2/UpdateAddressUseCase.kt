/*
 * Validates an address edit and only then sends it to the address repository under the given id.
 * Each failed check adds a FieldValidators tag to one list. All problems are therefore reported
 * together in a single AddAddressInfoException rather than stopping at the first.
 */
package app.payment2

import app.address.AddressRepository
import app.core.mapper.BaseUseCase
import app.core.mapper.DispatcherProvider
import app.phone.AddAddressInfoException
import app.phone.FieldValidators
import result.Failure
import result.Result2
import app.util.isValidPhoneNumber
import com.galvara.core.model.payment.UpdateAddressRequest

class UpdateAddressUseCase(
    dispatcherProvider: DispatcherProvider,
    private val addressRepository: AddressRepository
) : BaseUseCase<UpdateAddressParams, Int>(dispatcherProvider.ioDispatcher) {

    override suspend fun execute(params: UpdateAddressParams): Result2<Int> {
        val validationList = arrayListOf<FieldValidators>()
        if (params.contactName.isEmpty()) {
            validationList.add(FieldValidators.contactName)
        }
        // An empty number is tagged phoneNumber; its format is checked separately as phoneNumberFormat.
        if (params.telephoneNumber.isEmpty()) {
            validationList.add(FieldValidators.phoneNumber)
        }
        // An empty number also reaches this check, so it can carry both phone tags.
        if (!params.telephoneNumber.isValidPhoneNumber()) {
            validationList.add(FieldValidators.phoneNumberFormat)
        }
        // A missing location and a location without latLng both add the address tag. The two
        // conditions exclude each other, so the tag appears at most once.
        if (params.locationModel == null) {
            validationList.add(FieldValidators.address)
        }
        if (params.locationModel != null && params.locationModel?.latLng == null) {
            validationList.add(FieldValidators.address)
        }
        if (params.name.isEmpty()) {
            validationList.add(FieldValidators.name)
        }
        return if (validationList.isNotEmpty()) {
            Failure(AddAddressInfoException(validationList))
        } else {
            // Validation has already rejected a null location or latLng, so the 0.0 coordinate
            // fallbacks are not reached here.
            val request = UpdateAddressRequest(
                name = params.name,
                contactName = params.contactName,
                telephoneNumber = params.telephoneNumber,
                address = params.locationModel?.address ?: "",
                latitude = params.locationModel?.latLng?.latitude ?: 0.0,
                longitude = params.locationModel?.latLng?.longitude ?: 0.0,
                note = params.note
            )
            // The repository's Result2 of Int is returned unchanged.
            addressRepository.updateAddress(params.id, request)
        }
    }
}
