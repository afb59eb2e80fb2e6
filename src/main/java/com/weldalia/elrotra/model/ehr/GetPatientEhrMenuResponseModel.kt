/*
 * Same data, message and returnType envelope as the other list replies, wrapping EhrMenuItemData
 * entries.
 */
package com.weldalia.elrotra.model.ehr

import com.google.gson.annotations.SerializedName

data class GetPatientEhrMenuResponseModel(
    @SerializedName("data")
    val data: List<EhrMenuItemData>?,
    @SerializedName("message")
    val message: String?,
    @SerializedName("returnType")
    val returnType: String?,
)
