/*
 * Gson fills this class from one mind score quiz status record, mapping the JSON key _id to id;
 * every field is nullable, so absent keys read as null.
 */
package com.dravatro.aktivocore.data.models.bulkquery.schemas

import com.google.gson.annotations.SerializedName

data class MindScoreQuizStatusSchema(
    @SerializedName("_id")
    val id: String?,
    @SerializedName("entityId")
    val entityId: String?,
    @SerializedName("refDate")
    val refDate: String?,
    @SerializedName("score")
    val score: Int?,
    @SerializedName("mindScore")
    val mindScore: Int?,
    @SerializedName("risk")
    val risk: String?,
    @SerializedName("createdAt")
    val createdAt: String?
)
