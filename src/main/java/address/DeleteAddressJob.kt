package address

import app.payment2.AddressIdParams

internal suspend fun AddressViewModel.deleteAddressJob() {
    // -1 when there is no existing address
    val params = AddressIdParams(
        id = address?.id ?: -1
    )
    // DeliveryDeleteCollector is given this view model, so it handles every emission of the delete
    // flow.
    deleteAddressUseCase.asFlow(params).collect(DeliveryDeleteCollector(this))
}
