package address

import app.payment2.AddressFormParams
import com.galvara.core.model.Result
import com.galvara.core.model.payment.AddressInputUIModel

suspend fun AddressViewModel.checkNewAddressJob(
    addressInputUIModel: AddressInputUIModel
) {
    // Unlike the changed-address check, no existing address is passed, because this only asks
    // whether a new form has input.
    val params = AddressFormParams(
        addressInputUIModel.name,
        addressInputUIModel.contactName,
        addressInputUIModel.telephoneNumber,
        addressInputUIModel.note,
        locationModel
    )
    val response = isAddressFormEmptyUseCase.invoke(params)
    // On failure nothing is posted to addressFormEmptyResult, so observers must not wait for an
    // answer.
    if (response.isSuccess) {
        addressFormEmptyResult.postValue((response as Result.Success<Boolean>).data)
    }
}
