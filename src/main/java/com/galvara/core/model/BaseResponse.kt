/*
 * Gson envelope for API replies, holding an error flag, an optional code and message, and a typed
 * payload. Gson can still leave data null when the JSON omits it.
 */
package com.galvara.core.model

import com.google.gson.annotations.SerializedName

data class BaseResponse<T>(
    @SerializedName("isError") val isError: Boolean,
    @SerializedName("errorCode") val errorCode: String?,
    @SerializedName("message") val message: String?,
    @SerializedName("data") val data: T
)
