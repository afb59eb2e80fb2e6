package com.dravatro.aktivocore.data.models.schemas.sleep;

import com.google.gson.annotations.SerializedName;

/**
 * The "total" object of a SleepStatsSchema: the day's total sleep value (as SleepStats.value).
 */
public class SleepStatsTotal {
    @SerializedName("value")
    private Integer value;

    public Integer getValue() {
        return value;
    }
}
