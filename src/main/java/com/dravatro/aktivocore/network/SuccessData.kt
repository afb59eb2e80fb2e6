/*
 * Gson fills status and message from JSON; either stays null when absent.
 */
package com.dravatro.aktivocore.network

import com.google.gson.annotations.SerializedName

data class SuccessData(
    @SerializedName("status")
    val status: String?,
    @SerializedName("message")
    val message: String?,
)
