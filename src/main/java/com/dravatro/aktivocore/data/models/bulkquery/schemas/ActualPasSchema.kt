/*
 * Gson-mapped integer fields, each read from the JSON key matching its name; every field is
 * nullable, so an absent key yields null.
 */
package com.dravatro.aktivocore.data.models.bulkquery.schemas

import com.google.gson.annotations.SerializedName

data class ActualPasSchema(
    @SerializedName("sb") val sb: Int?,
    @SerializedName("lipa") val lipa: Int?,
    @SerializedName("mpa") val mpa: Int?,
    @SerializedName("vpa") val vpa: Int?,
    @SerializedName("standing") val standing: Int?,
    @SerializedName("unknown") val unknown: Int?
)
