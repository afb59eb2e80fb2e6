/*
 * Gson-mapped request: permission names under the JSON key data, plus a sync type; both default to
 * empty.
 */
package com.dravatro.aktivocore.ui.aktivolite.permissions

import com.google.gson.annotations.SerializedName

data class CheckOrRequestPwaPermissions(
    @SerializedName("data")
    val permissions: List<String> = emptyList(),
    @SerializedName("syncType")
    val syncType: String = ""
)
