/*
 * Holds an optional bearer token, short token and timeout, each nullable and mapped by Gson to the
 * same-named JSON key.
 */
package com.weldalia.elrotra.model

import com.google.gson.annotations.SerializedName

data class NetworkHeaderModel(
    @SerializedName("bearerToken")
    val bearerToken: String? = null,

    @SerializedName("shortToken")
    val shortToken: String? = null,

    @SerializedName("timeout")
    val timeout: Long? = null
)
