/*
 * Request body whose three fields Gson serializes under the keys named in @SerializedName.
 */
package com.galvara.core.model.activities

import com.google.gson.annotations.SerializedName

data class EmailActivityDocumentRequest(
    @SerializedName("refCode")
    val refCode: String,

    @SerializedName("documentType")
    val documentType: String,

    @SerializedName("email")
    val email: String
)
