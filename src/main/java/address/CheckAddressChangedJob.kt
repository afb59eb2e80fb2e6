package address

import app.payment2.PaymentAddressParams
import com.galvara.core.model.Result
import com.galvara.core.model.payment.AddressInputUIModel

suspend fun AddressViewModel.checkAddressChangedJob(
    addressInputUIModel: AddressInputUIModel
) {
    val params = PaymentAddressParams(
        addressInputUIModel.name,
        addressInputUIModel.contactName,
        addressInputUIModel.telephoneNumber,
        addressInputUIModel.note,
        locationModel,
        address?.toAddressModel(),
    )
    val response = isAddressUnchangedUseCase.invoke(params)
    // Only a successful result is posted; on failure addressUnchangedResult keeps its last value
    // and observers get nothing.
    if (response.isSuccess) {
        addressUnchangedResult.postValue((response as Result.Success<Boolean>).data)
    }
}
