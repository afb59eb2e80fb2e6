/*
 * Holds a card's holder name, number, required expiry month and year, and security code.
 */
package com.galvara.core.model.payment

data class CardSpec(
    val name: String,
    val number: String,
    val expirationMonth: Int,
    val expirationYear: Int,
    val securityCode: String,
)
