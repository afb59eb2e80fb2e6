/*
 * Reports whether the address form is blank. The result is true only when all four text fields
 * equal the empty string and no location is set, so a field holding only spaces counts as filled.
 */
package app.payment2

import result.Success

import app.core.mapper.ResultUseCase
import result.Result2

class IsAddressFormEmptyUseCase : ResultUseCase<AddressFormParams, Boolean>() {
    override suspend fun execute(params: AddressFormParams): Result2<Boolean> {
        return Success(
            params.name == ""
                    && params.contactName == ""
                    && params.telephoneNumber == ""
                    && params.note == ""
                    && params.locationModel == null
        )
    }
}
