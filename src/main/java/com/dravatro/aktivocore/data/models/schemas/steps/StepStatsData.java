/*
 * Unwraps the "stepsStats" object into StepStatsDataStats. The getter returns null when that key
 * is absent.
 */
package com.dravatro.aktivocore.data.models.schemas.steps;

import com.google.gson.annotations.SerializedName;

public class StepStatsData {
    @SerializedName("stepsStats")
    private StepStatsDataStats stepsStats;

    public StepStatsDataStats getStepsStats() {
        return stepsStats;
    }
}
