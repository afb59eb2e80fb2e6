/*
 * Gson-mapped nested object of four string fields, each read from the same-named JSON key and null
 * when absent.
 */
package com.dravatro.aktivocore.data.models.bulkquery.schemas

import com.google.gson.annotations.SerializedName

data class ImpactSchema(
    @SerializedName("mvpa") val mvpa: String?,
    @SerializedName("lipa") val lipa: String?,
    @SerializedName("sb") val sb: String?,
    @SerializedName("sleep") val sleep: String?
)
