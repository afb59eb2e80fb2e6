/*
 * Groups three score-related results into one mutable holder for a bulk query.
 */
package com.dravatro.aktivocore.data.models.bulkquery

import com.dravatro.aktivocore.data.models.fibre.DailyFibreLog
import com.dravatro.aktivocore.data.models.mind.data.MindScore
import com.dravatro.aktivocore.data.models.score.ScoreStats

/**
 * Every property defaults to a new default-constructed instance, so it starts non-null.
 */
data class ScoreBulkQueryData(
    var scoreStats: ScoreStats = ScoreStats(),
    var dailyFibreLog: DailyFibreLog = DailyFibreLog(),
    var mindScore: MindScore = MindScore()
)
