package app.payment2

import app.core.mapper.ResultUseCase
import app.result.Result

class IsAddressFormEmptyUseCase : ResultUseCase<AddressFormParams, Boolean>() {
    override fun proceed(params: AddressFormParams): Result<Boolean> {
        // True only when every text field equals "" and no location is set. Whitespace counts as
        // filled.
        return Result.Success(
            params.name == ""
                    && params.contactName == ""
                    && params.telephoneNumber == ""
                    && params.note == ""
                    && params.locationModel == null
        )
    }
}
