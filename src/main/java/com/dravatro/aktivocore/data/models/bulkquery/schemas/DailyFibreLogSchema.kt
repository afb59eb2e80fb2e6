/*
 * Gson-mapped daily fibre log entry; dates remain raw strings and every field may be null.
 */
package com.dravatro.aktivocore.data.models.bulkquery.schemas

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class DailyFibreLogSchema(
    @SerializedName("_id") val id: String?,
    @SerializedName("entityId") val entityId: String?,
    @SerializedName("refDate") val refDate: String?,
    @SerializedName("score") val score: Int?,
    @SerializedName("inputs") val inputs: ArrayList<Double?>?,
    @SerializedName("risk") val risk: String?,
    @SerializedName("createdAt") val createdAt: String?
)
