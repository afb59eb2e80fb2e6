/*
 * Holds the fields that UpdateAddressUseCase validates. id selects the stored address to update,
 * and a null locationModel fails validation.
 */
package app.payment2

import com.galvara.core.model.payment.LocationModel

data class UpdateAddressParams(
    val id: Int,
    val name: String,
    val contactName: String,
    val telephoneNumber: String,
    val note: String,
    val locationModel: LocationModel?
) {
    override fun toString(): String =
        "Params(id=$id, name=$name, contactName=$contactName, telephoneNumber=$telephoneNumber, note=$note, locationModel=$locationModel)"
}
