/*
 * Gson model of the "heartRatesStats" object: its "stats" array becomes a list of
 * HeartRateStatsSchema, null if the key is absent.
 */
package com.dravatro.aktivocore.data.models.schemas.heartrate;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class HeartRateStatsDataStats {
    @SerializedName("stats")
    private List<HeartRateStatsSchema> stats;

    public List<HeartRateStatsSchema> getStats() {
        return stats;
    }
}
