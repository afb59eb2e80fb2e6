/*
 * Gson-mapped daily aggregate: id, reference date and creation time as raw strings, a score, and
 * nested ActualPasSchema and ImpactSchema objects.
 */
package com.dravatro.aktivocore.data.models.bulkquery.schemas

import com.google.gson.annotations.SerializedName

data class DailyAggregateSchema(
    @SerializedName("_id") val id: String?,
    @SerializedName("refDate") val refDate: String?,
    @SerializedName("score") val score: Double?,
    @SerializedName("actualPas") val actualPasSchema: ActualPasSchema?,
    @SerializedName("impact") val impact: ImpactSchema?,
    @SerializedName("createdAt") val createdAt: String?
)
