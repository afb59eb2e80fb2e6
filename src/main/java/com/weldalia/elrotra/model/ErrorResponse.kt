/*
 * Carries a server error body parsed by Gson, keeping data untyped and every string field
 * defaulting to empty.
 */
package com.weldalia.elrotra.model

import com.google.gson.annotations.SerializedName

data class ErrorResponse(
    @SerializedName("data") val data: Any? = null,
    @SerializedName("message") val message: String = "",
    @SerializedName("error") val error: String = "",
    @SerializedName("returnType") val returnType: String = ""
)
