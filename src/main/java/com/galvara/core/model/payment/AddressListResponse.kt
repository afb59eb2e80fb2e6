/*
 * Sealed base for address list replies, where the __type string picks the subtype; the single
 * subtype wraps the data list as AddressModel items.
 */
package com.galvara.core.model.payment

import com.google.gson.annotations.SerializedName
import com.squareup.moshi.Json

sealed class AddressListResponse(
    @Json(name = "__type")
    val responseType: ResponseType
) {
    /**
     * Each type string must equal the label registered for its subtype in
     * AddressListResponseConverter.
     */
    enum class ResponseType(val type: String) {
        ADDRESS_LIST_SUCCESS("ListDeliveryAddress.Success")
    }

    data class RequestAddressListResponse(
        @SerializedName("data") val data: List<AddressModel>
    ) : AddressListResponse(ResponseType.ADDRESS_LIST_SUCCESS)
}
