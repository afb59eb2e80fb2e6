/*
 * Gson fills this class from a bulk query response, reading three named JSON arrays into lists of
 * their schema types.
 */
package com.dravatro.aktivocore.data.models.bulkquery.schemas

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

/**
 * Each list is nullable, so callers must handle an array the response leaves out.
 */
data class ScoreBulkQueryDataSchema(
    @SerializedName("dailyAggregate")
    val dailyAggregateSchemaList: ArrayList<DailyAggregateSchema>?,
    @SerializedName("dailyFibreLog")
    val dailyFibreLogSchemaList: ArrayList<DailyFibreLogSchema>?,
    @SerializedName("mindScoreQuizStatus")
    val mindScoreQuizStatusSchemaList: ArrayList<MindScoreQuizStatusSchema>?
)
