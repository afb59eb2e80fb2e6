/*
 * Gson model of one badge: refDate as a raw string, its BadgeTypeData under "badgeType" and its
 * goals under "badgeGoals". A missing key leaves the matching field null. BadgeSummarySchema
 * reuses this type for the last badge.
 */
package com.dravatro.aktivocore.data.models.schemas.badges.date;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class BadgeData {
    @SerializedName("refDate")
    private String refDate;

    @SerializedName("badgeType")
    private BadgeTypeData badgeTypeData;

    @SerializedName("badgeGoals")
    private List<BadgeGoalData> badgeGoalDataList;

    public String getRefDate() {
        return refDate;
    }

    public BadgeTypeData getBadgeTypeData() {
        return badgeTypeData;
    }

    public List<BadgeGoalData> getBadgeGoalDataList() {
        return badgeGoalDataList;
    }
}
