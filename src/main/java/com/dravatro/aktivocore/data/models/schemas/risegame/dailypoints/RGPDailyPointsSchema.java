package com.dravatro.aktivocore.data.models.schemas.risegame.dailypoints;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of one day of rise game points.
 */
public class RGPDailyPointsSchema {
    @SerializedName("pointsDate")
    private String pointsDate;
    @SerializedName("totalPoints")
    private int totalPoints;

    public String getPointsDate() {
        return pointsDate;
    }

    public int getTotalPoints() {
        return totalPoints;
    }
}
