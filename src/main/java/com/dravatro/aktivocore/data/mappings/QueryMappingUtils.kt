/*
 * Builds a Gson request body for a bulk score query and maps the bulk response schema back into a
 * ScoreBulkQueryData. getScoreBulkQueryJsonObject adds one named sub-query for each kind of query
 * found in the list (score, fibre log, mind score). Each sub-query asks for the latest document as
 * of a reference date and flags each field it wants returned with 1. mapScoreBulkQueryData reads
 * only the first entry of each response list and puts defaults in place of missing values. The
 * class holds no state, so the two methods can be called in any order.
 */
package com.dravatro.aktivocore.data.mappings

import com.dravatro.aktivocore.data.models.bulkquery.ScoreBulkQueryData
import com.dravatro.aktivocore.data.models.bulkquery.schemas.ScoreBulkQueryDataSchema
import com.dravatro.aktivocore.data.models.fibre.DailyFibreLog
import com.dravatro.aktivocore.data.models.mind.data.MindScore
import com.dravatro.aktivocore.data.models.queries.FibreLogQuery
import com.dravatro.aktivocore.data.models.queries.MindScoreQuery
import com.dravatro.aktivocore.data.models.queries.Query
import com.dravatro.aktivocore.data.models.queries.ScoreQuery
import com.dravatro.aktivocore.data.models.score.ScoreElement
import com.dravatro.aktivocore.data.models.score.ScoreStats
import com.google.gson.JsonObject

import java.util.ArrayList

class QueryMappingUtils {
    fun getScoreBulkQueryJsonObject(queryList: ArrayList<Query>): JsonObject {
        val jsonObject = JsonObject()
        // Each kind of query is only checked for presence, so duplicates add nothing: a list
        // holding two ScoreQuery items with toDate A and B yields a single dailyAggregate entry
        // filtered on A, the first one.
        val scoreQueryExists = queryList.any { it is ScoreQuery }
        val fibreLogQueryExists = queryList.any { it is FibreLogQuery }
        val mindScoreQueryExists = queryList.any { it is MindScoreQuery }
        if (scoreQueryExists) {
            // firstOrNull cannot be null here because scoreQueryExists is true, so the
            // empty-string fallback only applies when that query's toDate itself is null.
            val toDate = queryList.filterIsInstance<ScoreQuery>().firstOrNull()?.toDate ?: ""
            jsonObject.add("dailyAggregate", JsonObject().apply {
                // The score sub-query uses getLatestAggregateDoc, while the fibre log and mind
                // score sub-queries both use getLatestDoc.
                addProperty("queryName", "getLatestAggregateDoc")
                addProperty("queryVersion", "1.0.0")
                add("queryFilter", JsonObject().apply {
                    addProperty("latestAsOfRefDate", toDate)
                })
                add("fields", JsonObject().apply {
                    addProperty("score", 1)
                    addProperty("refDate", 1)
                    addProperty("entityId", 1)
                    addProperty("impact", 1)
                    addProperty("actualPas", 1)
                    addProperty("createdAt", 1)
                })
            })
        }
        if (fibreLogQueryExists) {
            val toDate = queryList.filterIsInstance<FibreLogQuery>().firstOrNull()?.toDate ?: ""
            jsonObject.add("dailyFibreLog", JsonObject().apply {
                // This block has the same shape as the score block, but it requests inputs and
                // risk in place of impact and actualPas.
                addProperty("queryName", "getLatestDoc")
                addProperty("queryVersion", "1.0.0")
                add("queryFilter", JsonObject().apply {
                    addProperty("latestAsOfRefDate", toDate)
                })
                add("fields", JsonObject().apply {
                    addProperty("score", 1)
                    addProperty("refDate", 1)
                    addProperty("entityId", 1)
                    addProperty("inputs", 1)
                    addProperty("risk", 1)
                    addProperty("createdAt", 1)
                })
            })
        }
        if (mindScoreQueryExists) {
            val toDate = queryList.filterIsInstance<MindScoreQuery>().firstOrNull()?.toDate ?: ""
            // The mind score sub-query requests mindScore and risk, and uses the key
            // mindScoreQuizStatus.
            jsonObject.add("mindScoreQuizStatus", JsonObject().apply {
                addProperty("queryName", "getLatestDoc")
                addProperty("queryVersion", "1.0.0")
                add("queryFilter", JsonObject().apply {
                    addProperty("latestAsOfRefDate", toDate)
                })
                add("fields", JsonObject().apply {
                    addProperty("score", 1)
                    addProperty("refDate", 1)
                    addProperty("entityId", 1)
                    addProperty("mindScore", 1)
                    addProperty("risk", 1)
                    addProperty("createdAt", 1)
                })
            })
        }
        // An empty list, or one with none of the three query types, returns an empty JsonObject.
        return jsonObject
    }

    /**
     * A null schema, or one with empty or null lists, returns a ScoreBulkQueryData with its fields
     * left at their defaults; each non-empty list contributes only its element at index 0.
     */
    fun mapScoreBulkQueryData(scoreBulkQueryDataSchema: ScoreBulkQueryDataSchema?): ScoreBulkQueryData {
        val scoreBulkQueryData = ScoreBulkQueryData()
        scoreBulkQueryDataSchema?.let { scoreBulkQueryDataSchema ->
            if (!scoreBulkQueryDataSchema.dailyAggregateSchemaList.isNullOrEmpty()) {
                scoreBulkQueryDataSchema.dailyAggregateSchemaList?.get(0)?.let {
                    // The first ScoreElement combines mpa and vpa, so mpa 12 with vpa null gives
                    // 12, and a null score becomes 0. refDate is passed through and may be null,
                    // unlike in the other two mappings.
                    scoreBulkQueryData.scoreStats = ScoreStats(
                        it.score?.toInt() ?: 0,
                        ScoreElement(
                            // sums mpa and vpa, each counted as 0 when missing
                            (it.actualPasSchema?.mpa ?: 0) + (it.actualPasSchema?.vpa ?: 0),
                            it.impact?.mvpa,
                        ),
                        ScoreElement(
                            it.actualPasSchema?.lipa ?: 0,
                            it.impact?.lipa,
                        ),
                        ScoreElement(
                            it.actualPasSchema?.sb ?: 0,
                            it.impact?.sb,
                        ),
                        it.refDate
                    )
                }
            }
            if (!scoreBulkQueryDataSchema.dailyFibreLogSchemaList.isNullOrEmpty()) {
                scoreBulkQueryDataSchema.dailyFibreLogSchemaList?.get(0)?.let {
                    // Every missing string becomes an empty string and a missing score becomes 0.
                    // A null inputs list is replaced with a new empty ArrayList.
                    scoreBulkQueryData.dailyFibreLog = DailyFibreLog(
                        it.id ?: "", it.entityId ?: "",
                        it.refDate ?: "", it.score ?: 0,
                        (it.inputs as ArrayList<Double>?) ?: ArrayList<Double>(), it.risk ?: "",
                        it.createdAt ?: ""
                    )
                }
            }
            if (!scoreBulkQueryDataSchema.mindScoreQuizStatusSchemaList.isNullOrEmpty()) {
                scoreBulkQueryDataSchema.mindScoreQuizStatusSchemaList?.get(0)?.let {
                    // Named arguments are used here, with the same defaults as above: missing
                    // numbers become 0 and missing strings become empty.
                    scoreBulkQueryData.mindScore = MindScore(
                        score = it.score ?: 0,
                        refDate = it.refDate ?: "", risk = it.risk ?: "",
                        entityId = it.entityId ?: "", mindScore = it.mindScore ?: 0,
                        createdAt = it.createdAt ?: ""
                    )
                }
            }
        }
        return scoreBulkQueryData
    }
}
