/*
 * Carries what a user enters for a new address, plus an optional picked location, into
 * AddAddressUseCase for validation.
 */
package app.payment2

import com.galvara.core.model.payment.LocationModel

data class AddAddressParams(
    val name: String,
    val contactName: String,
    val telephoneNumber: String,
    val note: String,
    val locationModel: LocationModel?
) {
    override fun toString(): String =
        "Params(name=$name, contactName=$contactName, telephoneNumber=$telephoneNumber, note=$note, locationModel=$locationModel)"
}
