package com.dravatro.aktivocore.data.models.schemas.risegame.weeklypoints;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of one week of rise game points: the week's range, its total and the per-category
 * points.
 */
public class RGPWeeklyPointsSchema {
    @SerializedName("weekStartDate")
    private String weekStartDate;
    @SerializedName("weekEndDate")
    private String weekEndDate;
    @SerializedName("totalPoints")
    private int totalPoints;
    @SerializedName("categories")
    private List<RGPWeeklyPointsCategorySchema> weeklyPointCategories;

    public String getWeekStartDate() {
        return weekStartDate;
    }

    public String getWeekEndDate() {
        return weekEndDate;
    }

    public int getTotalPoints() {
        return totalPoints;
    }

    public List<RGPWeeklyPointsCategorySchema> getWeeklyPointCategories() {
        return weeklyPointCategories;
    }
}
