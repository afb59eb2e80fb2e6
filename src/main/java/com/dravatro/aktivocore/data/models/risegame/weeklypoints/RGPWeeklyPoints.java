/*
 * Read-only value: the constructor sets all four fields and only getters follow. The week dates
 * stay strings exactly as passed, with no parsing and no check that start precedes end.
 * totalPoints is passed in, not summed from the categories, so nothing here makes it match their
 * sum. The list is kept and returned as the same reference, so a caller who changes it changes
 * this object.
 */
package com.dravatro.aktivocore.data.models.risegame.weeklypoints;

import java.util.List;

/**
 * The total points earned by the user in one week, with the points per category.
 */
public class RGPWeeklyPoints {
    private String weekStartDate;
    private String weekEndDate;
    private int totalPoints;
    private List<RGPWeeklyPointsCategory> weeklyPointsCategories;

    public RGPWeeklyPoints(String weekStartDate, String weekEndDate, int totalPoints,
                           List<RGPWeeklyPointsCategory> weeklyPointsCategories) {
        this.weekStartDate = weekStartDate;
        this.weekEndDate = weekEndDate;
        this.totalPoints = totalPoints;
        this.weeklyPointsCategories = weeklyPointsCategories;
    }

    public String getWeekStartDate() {
        return weekStartDate;
    }

    public String getWeekEndDate() {
        return weekEndDate;
    }

    public int getTotalPoints() {
        return totalPoints;
    }

    public List<RGPWeeklyPointsCategory> getWeeklyPointsCategories() {
        return weeklyPointsCategories;
    }
}
