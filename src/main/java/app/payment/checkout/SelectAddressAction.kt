/*
 * Wraps the chosen Address as a BaseModel action; two such actions are equal when their addresses
 * are equal, and hashing follows the address.
 */
package app.payment.checkout

import com.galvara.core.model.payment.Address

class SelectAddressAction(val address: Address) : BaseModel() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SelectAddressAction) return false
        if (address != other.address) return false
        return true
    }

    override fun hashCode(): Int {
        return address.hashCode()
    }

    override fun toString(): String {
        return "SelectAddress(address=" + address + ")"
    }
}
