/*
 * Reply envelope for the PIN check, wrapping nested data with message and returnType, all
 * nullable.
 */
package com.weldalia.elrotra.model.passcode

import com.google.gson.annotations.SerializedName

data class VerifyPasscodeResponseModel(

    @SerializedName("data")
    val data: VerifyPasscodeData?,

    @SerializedName("message")
    val message : String?,

    @SerializedName("returnType")
    val returnType : String?,

)
