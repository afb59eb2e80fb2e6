/*
 * Declares the two outcomes of an address deletion, each fixing its "__type" value; the enum pairs
 * each outcome with its label string.
 */
package com.galvara.core.model.payment

import com.squareup.moshi.Json

sealed class LegacyDeleteAddressResponse(
    @Json(name = "__type") val responseType: ResponseType,
) {
    class DeleteAddressResponseSuccess : LegacyDeleteAddressResponse(
        responseType = ResponseType.DELETE_ADDRESS_SUCCESS
    )
    class DeleteAddressResponseFailure : LegacyDeleteAddressResponse(
        responseType = ResponseType.DELETE_ADDRESS_FAILURE
    )

    enum class ResponseType(val type: String) {
        DELETE_ADDRESS_SUCCESS("DeleteAddress.Success"),
        DELETE_ADDRESS_FAILURE("DeleteAddress.Failure")
    }
}
