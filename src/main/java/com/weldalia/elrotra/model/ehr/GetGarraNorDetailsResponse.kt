/*
 * Wraps a single GarraNorData with the server message and return type, each null when missing from
 * the JSON.
 */
package com.weldalia.elrotra.model.ehr

import com.google.gson.annotations.SerializedName

data class GetGarraNorDetailsResponse(
    @SerializedName("data")
    val data: GarraNorData?,
    @SerializedName("message")
    val message: String?,
    @SerializedName("returnType")
    val returnType: String?
)
