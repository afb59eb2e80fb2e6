/*
 * Models the add-delivery-address reply as a sealed class whose subtype is picked by the "__type"
 * label; AddAddressResponseConverter maps each ResponseType string to its subtype.
 */
package com.galvara.core.model.payment

import com.google.gson.annotations.SerializedName
import com.squareup.moshi.Json

// Delivery address
sealed class AddAddressResponse(
    @Json(name = "__type")
    val responseType: ResponseType
) {
    /**
     * Decoded when the label is the success string; it carries the saved address with its uuid.
     */
    data class AddAddressResponseSuccess(
        @SerializedName("uuid")
        var uuid: String,

        @SerializedName("name")
        var name: String,

        @SerializedName("contactName")
        var contactName: String,

        @SerializedName("telephoneNumber")
        var telephoneNumber: String,

        @SerializedName("address")
        var address: String,

        @SerializedName("note")
        var note: String,

        @SerializedName("latitude")
        var latitude: Double,

        @SerializedName("longitude")
        var longitude: Double
    ) : AddAddressResponse(ResponseType.ADD_ADDRESS_SUCCESS)

    /**
     * It has no fields, so a failure reply is known only by its label.
     */
    class AddAddressResponseFailure :
        AddAddressResponse(ResponseType.ADD_ADDRESS_FAILURE)

    enum class ResponseType(
        val type: String
    ) {
        /**
         * These strings are the exact labels the converter matches against "__type" in the JSON.
         */
        ADD_ADDRESS_SUCCESS("AddDeliveryAddress.Success"),
        ADD_ADDRESS_FAILURE("AddDeliveryAddress.Failure")
    }
}
