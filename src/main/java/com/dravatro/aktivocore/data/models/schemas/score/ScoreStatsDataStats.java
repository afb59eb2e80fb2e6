/*
 * Reads the "stats" array into a list of ScoreStatsSchema. The list is returned as is, or null
 * when the key is absent.
 */
package com.dravatro.aktivocore.data.models.schemas.score;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class ScoreStatsDataStats {
    @SerializedName("stats")
    private List<ScoreStatsSchema> stats;

    public List<ScoreStatsSchema> getStats() {
        return stats;
    }
}
