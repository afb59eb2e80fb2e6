/*
 * Wraps a checkout token in a nested object whose only field Gson maps to the JSON key data.
 */
package com.galvara.core.model.payment

import com.google.gson.annotations.SerializedName

data class PayRequest(
    val checkoutToken: PaymentCheckout
) {
    data class PaymentCheckout(
        @SerializedName("data") val checkoutToken: String
    )
}
