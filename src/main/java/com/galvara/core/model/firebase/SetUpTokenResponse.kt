/*
 * Models the result of registering a device token: either a success case with no data or a failure
 * carrying a BaseMessage.
 */
package com.galvara.core.model.firebase

import com.galvara.core.model.BaseMessage
import com.squareup.moshi.Json

/**
 * Each subclass fixes responseType, and its type strings are the labels the converter matches
 * under "__type".
 */
sealed class SetUpTokenResponse(
    @Json(name = "__type") val responseType: ResponseType
) {

    class SetUpTokenSuccess : SetUpTokenResponse(ResponseType.UPSERT_DEVICE_TOKEN_SUCCEEDED)

    data class SetUpTokenFailed(
        val message: BaseMessage
    ) : SetUpTokenResponse(ResponseType.UPSERT_DEVICE_TOKEN_ERROR)

    enum class ResponseType(val type: String) {
        UPSERT_DEVICE_TOKEN_SUCCEEDED("Success"),
        UPSERT_DEVICE_TOKEN_ERROR("Failed")
    }
}
