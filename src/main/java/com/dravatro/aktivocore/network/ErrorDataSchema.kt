/*
 * Gson model for an error response body whose top-level "error" object holds the code and message.
 */
package com.dravatro.aktivocore.network

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ErrorDataSchema(
    @Expose @SerializedName("error") var errorSchema: ErrorSchema?,
)
