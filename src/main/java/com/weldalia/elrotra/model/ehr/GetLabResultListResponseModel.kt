/*
 * Gson fills this lab-result list reply; every field is nullable, so a missing JSON key leaves
 * null.
 */
package com.weldalia.elrotra.model.ehr

import com.google.gson.annotations.SerializedName

data class GetLabResultListResponseModel(
    @SerializedName("data")
    val data: List<LabResultItemData>?,
    @SerializedName("message")
    val message: String?,
    @SerializedName("returnType")
    val returnType: String?,
)
