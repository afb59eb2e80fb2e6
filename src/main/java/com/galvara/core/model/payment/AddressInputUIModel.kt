/*
 * Groups four text fields of an address, with no id, coordinates or token.
 */
package com.galvara.core.model.payment

data class AddressInputUIModel(
    val name: String,
    val contactName: String,
    val telephoneNumber: String,
    val note: String
)
