/*
 * Models the shipping-option reply as a sealed type whose subclasses each fix their ResponseType.
 * Those labels are what ShippingOptionResponseConverter matches against "__type". Only the success
 * case carries a list of ShippingOptionItem.
 */
package com.galvara.core.model.shipping

import com.galvara.core.model.shipping.ShippingOption.ResponseType.ADDRESS_NOT_EXIST
import com.galvara.core.model.shipping.ShippingOption.ResponseType.FAILURE
import com.galvara.core.model.shipping.ShippingOption.ResponseType.SUCCESS
import com.squareup.moshi.Json

sealed class ShippingOption(
    @Json(name = "__type")
    val responseType: ResponseType
) {
    data class ShippingOptionResponse(
        val data: List<ShippingOptionItem>
    ) : ShippingOption(SUCCESS)

    class ShippingOptionAddressNotExist : ShippingOption(ADDRESS_NOT_EXIST)

    class ShippingOptionFailure : ShippingOption(FAILURE)

    /**
     * These strings must equal the "__type" values being decoded; changing one stops that subclass
     * from being recognised.
     */
    enum class ResponseType(val type: String) {
        SUCCESS("GetShippingOption.Success"),
        ADDRESS_NOT_EXIST("GetShippingOption.AddressNotExist"),
        FAILURE("GetShippingOption.Failure")
    }
}
