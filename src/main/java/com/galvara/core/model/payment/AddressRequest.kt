/*
 * Holds a token string that Gson serializes under the data key.
 */
package com.galvara.core.model.payment

import com.google.gson.annotations.SerializedName

data class AddressRequest(
    @SerializedName("data") val token: String
)
