/*
 * Gson model of the inner error object, where Gson leaves a field null when it is missing from the
 * JSON.
 */
package com.dravatro.aktivocore.network

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ErrorSchema(
    @Expose @SerializedName("code") var code: String?,
    @Expose @SerializedName("message") var message: String?,
)
