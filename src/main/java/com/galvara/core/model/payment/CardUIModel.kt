/*
 * Card entry values where the expiry month and year may still be null.
 */
package com.galvara.core.model.payment

data class CardUIModel(
    val number: String,
    val name: String,
    val expiryMonth: Int?,
    val expiryYear: Int?,
    val cvv: String,
    val isSave: Boolean,
)
