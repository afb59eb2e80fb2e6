/*
 * Outer Gson wrapper of the heart rate stats response: "heartRatesStats" maps to
 * HeartRateStatsDataStats, which holds the "stats" list.
 */
package com.dravatro.aktivocore.data.models.schemas.heartrate;

import com.google.gson.annotations.SerializedName;

public class HeartRateStatsData {
    @SerializedName("heartRatesStats")
    private HeartRateStatsDataStats heartRatesStats;

    public HeartRateStatsDataStats getHeartRatesStats() {
        return heartRatesStats;
    }
}
