/*
 * Declares the two outcomes of an address update, each fixing its "__type" value; the enum pairs
 * each outcome with its label string.
 */
package com.galvara.core.model.payment

import com.squareup.moshi.Json

sealed class LegacyUpdateAddressResponse(
    @Json(name = "__type") val responseType: ResponseType,
) {
    class UpdateAddressResponseSuccess : LegacyUpdateAddressResponse(
        responseType = ResponseType.UPDATE_ADDRESS_SUCCESS
    )
    class UpdateAddressResponseFailure : LegacyUpdateAddressResponse(
        responseType = ResponseType.UPDATE_ADDRESS_FAILURE
    )

    enum class ResponseType(val type: String) {
        UPDATE_ADDRESS_SUCCESS("UpdateAddress.Success"),
        UPDATE_ADDRESS_FAILURE("UpdateAddress.Failure")
    }
}
