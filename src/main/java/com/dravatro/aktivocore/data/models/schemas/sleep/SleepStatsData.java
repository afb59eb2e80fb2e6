/*
 * Unwraps the "sleepStats" object into SleepStatsDataStats. The getter returns null when that key
 * is missing.
 */
package com.dravatro.aktivocore.data.models.schemas.sleep;

import com.google.gson.annotations.SerializedName;

public class SleepStatsData {
    @SerializedName("sleepStats")
    private SleepStatsDataStats sleepStats;

    public SleepStatsDataStats getSleepStats() {
        return sleepStats;
    }
}
