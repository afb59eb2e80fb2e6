/*
 * Holds the text of the address-saving form, with every field defaulting to empty.
 */
package com.galvara.core.model.payment

data class SaveAddressUIModel(
    val name: String = "",
    val contactName: String = "",
    val phoneNumber: String = "",
    val note: String = ""
)
