/*
 * Gson-read title and subtitle pair; either may be null.
 */
package com.weldalia.elrotra.model.ehr

import com.google.gson.annotations.SerializedName

data class Item(
    @SerializedName("title")
    val title: String?,
    @SerializedName("subtitle")
    val subtitle: String?,
)
