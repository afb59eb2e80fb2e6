/*
 * Holds the address form's current field values, which IsAddressFormEmptyUseCase tests for
 * blankness. toString labels them under the name Params.
 */
package app.payment2

import com.galvara.core.model.payment.LocationModel

data class AddressFormParams(
    val name: String,
    val contactName: String,
    val telephoneNumber: String,
    val note: String,
    val locationModel: LocationModel?
) {
    override fun toString() =
        "Params(name=$name, contactName=$contactName, telephoneNumber=$telephoneNumber, note=$note, " +
                "locationModel=$locationModel)"
}
