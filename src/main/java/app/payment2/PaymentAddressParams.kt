/*
 * Holds the payment address form's current values together with the address loaded at the start,
 * so IsAddressUnchangedUseCase can compare them. A null initialUserAddress means there is nothing
 * to compare against.
 */
package app.payment2

import com.galvara.core.model.payment.AddressModel
import com.galvara.core.model.payment.LocationModel

data class PaymentAddressParams(
    val name: String,
    val contactName: String,
    val telephoneNumber: String,
    val note: String,
    val locationModel: LocationModel?,
    val initialUserAddress: AddressModel?
) {
    override fun toString() =
        "Params(name=$name, contactName=$contactName, telephoneNumber=$telephoneNumber, note=$note, " +
                "locationModel=$locationModel, initialUserAddress=$initialUserAddress)"
}
