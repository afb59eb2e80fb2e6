/*
 * Request body holding one CheckoutToken, with no serializer annotations.
 */
package com.galvara.core.model.payment

data class DeliveryOptionsRequest(
    val checkoutToken: CheckoutToken
)
