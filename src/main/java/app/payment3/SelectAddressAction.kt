/*
 * Carries the chosen Address as a PaymentUiState, with a shortened toString.
 */
package app.payment3

import com.galvara.core.model.payment.Address

data class SelectAddressAction(val address: Address) : PaymentUiState() {
    override fun toString(): String = "SelectAddress(address=$address)"
}
