/*
 * Wraps a single checkout token string in its own type.
 */
package com.galvara.core.model.payment

data class CheckoutToken(
    val data: String
)
