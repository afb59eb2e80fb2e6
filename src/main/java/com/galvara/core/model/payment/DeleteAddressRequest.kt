/*
 * Request body naming, by integer id, the address to delete.
 */
package com.galvara.core.model.payment

data class DeleteAddressRequest(
    val addressId: Int
)
