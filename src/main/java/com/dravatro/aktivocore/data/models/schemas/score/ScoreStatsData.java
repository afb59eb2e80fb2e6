/*
 * Unwraps the "scoreStats" object into ScoreStatsDataStats. The getter returns null when that key
 * is absent.
 */
package com.dravatro.aktivocore.data.models.schemas.score;

import com.google.gson.annotations.SerializedName;

public class ScoreStatsData {
    @SerializedName("scoreStats")
    private ScoreStatsDataStats scoreStats;

    public ScoreStatsDataStats getScoreStats() {
        return scoreStats;
    }
}
