/*
 * Request for a program's reference code; Gson writes productCategory under the "__type" key.
 */
package com.galvara.core.model.fit

import com.google.gson.annotations.SerializedName

data class GetRefCodeRequest(
    @SerializedName("__type")
    val productCategory: String,
    @SerializedName("programId")
    val programId: String
)
