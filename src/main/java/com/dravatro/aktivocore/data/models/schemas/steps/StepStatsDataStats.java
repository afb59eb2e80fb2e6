/*
 * Reads the "stats" array into a list of StepStatsSchema. The list is returned unchanged, or null
 * when the key is absent.
 */
package com.dravatro.aktivocore.data.models.schemas.steps;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class StepStatsDataStats {
    @SerializedName("stats")
    private List<StepStatsSchema> stats;

    public List<StepStatsSchema> getStats() {
        return stats;
    }
}
