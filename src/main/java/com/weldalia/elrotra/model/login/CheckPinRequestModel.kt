/*
 * Gson-mapped pair of a PIN and its repeated confirmation.
 */
package com.weldalia.elrotra.model.login

import com.google.gson.annotations.SerializedName

data class CheckPinRequestModel(

    @SerializedName("pin")
    val pin : String = "",

    @SerializedName("confirmPin")
    val confirmPin : String = ""
)
