/*
 * Gson model of the badge summary: the all-time and period totals, the last badge earned and
 * counts per type. The totals are Integer, so a missing key gives null rather than 0. lastBadge
 * reuses BadgeData, goals included.
 */
package com.dravatro.aktivocore.data.models.schemas.badges.summary;

import com.dravatro.aktivocore.data.models.schemas.badges.date.BadgeData;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class BadgeSummarySchema {
    @SerializedName("allTimeTotal")
    private Integer allTimeTotal;

    @SerializedName("periodTotal")
    private Integer periodTotal;

    @SerializedName("lastBadge")
    private BadgeData lastBadgeSchema;

    /**
     * Each entry breaks the totals down for one badge type.
     */
    @SerializedName("badgeTypes")
    private List<BadgeSummaryTypeData> badgeList;

    public Integer getAllTimeTotal() {
        return allTimeTotal;
    }

    public Integer getPeriodTotal() {
        return periodTotal;
    }

    public BadgeData getLastBadgeSchema() {
        return lastBadgeSchema;
    }

    public List<BadgeSummaryTypeData> getBadgeList() {
        return badgeList;
    }
}
