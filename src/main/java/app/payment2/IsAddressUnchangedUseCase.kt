/*
 * Decides whether the edited payment address still matches the address the user started with. With
 * no initial address it is always false. Otherwise name, contact name, phone and note must each be
 * equal, and the initial address must equal the location's address, which counts as null when no
 * location is set.
 */
package app.payment2

import result.Success

import app.core.mapper.ResultUseCase
import result.Result2

class IsAddressUnchangedUseCase : ResultUseCase<PaymentAddressParams, Boolean>() {
    override suspend fun execute(params: PaymentAddressParams): Result2<Boolean> {
        val unchanged = params.initialUserAddress != null
                && params.initialUserAddress.name == params.name
                && params.initialUserAddress.contactName == params.contactName
                && params.initialUserAddress.telephoneNumber == params.telephoneNumber
                && params.initialUserAddress.note == params.note
                && params.initialUserAddress.address == params.locationModel?.address
        return Success(unchanged)
    }
}
