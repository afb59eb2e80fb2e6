/*
 * Reads the "stats" array into a list of SleepStatsSchema. The list is returned as is, or null
 * when the key is missing.
 */
package com.dravatro.aktivocore.data.models.schemas.sleep;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class SleepStatsDataStats {
    @SerializedName("stats")
    private List<SleepStatsSchema> stats;

    public List<SleepStatsSchema> getStats() {
        return stats;
    }
}
