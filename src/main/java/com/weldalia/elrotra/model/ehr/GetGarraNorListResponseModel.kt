/*
 * Gson response wrapper carrying a GarraNorItemData list together with the server's message and
 * returnType.
 */
package com.weldalia.elrotra.model.ehr

import com.google.gson.annotations.SerializedName

data class GetGarraNorListResponseModel(
    @SerializedName("data")
    val data: List<GarraNorItemData>?,
    @SerializedName("message")
    val message: String?,
    @SerializedName("returnType")
    val returnType: String?,
)
