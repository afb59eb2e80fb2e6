package app.payment2

import app.core.mapper.ResultUseCase
import app.result.Result

class IsAddressUnchangedUseCase : ResultUseCase<PaymentAddressParams, Boolean>() {
    override fun proceed(params: PaymentAddressParams): Result<Boolean> {
        // False when there is no initial address. Otherwise every text field and the address must
        // match exactly. A null location matches only a null address.
        val unchanged = params.initialUserAddress != null
                && params.initialUserAddress.name == params.name
                && params.initialUserAddress.contactName == params.contactName
                && params.initialUserAddress.telephoneNumber == params.telephoneNumber
                && params.initialUserAddress.note == params.note
                && params.initialUserAddress.address == params.locationModel?.address
        return Result.Success(unchanged)
    }
}
