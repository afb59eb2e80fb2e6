/*
 * Key, title and value triple read from JSON; value and extraValue stay mutable after parsing.
 */
package com.weldalia.elrotra.model.ehr

import com.google.gson.annotations.SerializedName

data class KeyValue(
    @SerializedName("key")
    val key: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("value")
    var value: String,
    var extraValue: String?,
)
