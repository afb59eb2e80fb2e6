/*
 * Gson-mapped score record whose JSON keys match the property names; every field is nullable, and
 * dates stay unparsed strings.
 */
package com.dravatro.aktivocore.data.models.mind.schemas

import com.google.gson.annotations.SerializedName

data class MindScoreSchema(
    @SerializedName("entityId")
    val entityId: String?,
    @SerializedName("score")
    val score: Int?,
    @SerializedName("refDate")
    val refDate: String?,
    @SerializedName("risk")
    val risk: String?,
    @SerializedName("createdAt")
    val createdAt: String?
)
