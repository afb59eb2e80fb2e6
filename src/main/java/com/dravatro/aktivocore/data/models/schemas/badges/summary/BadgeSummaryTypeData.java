/*
 * Gson model of one badge type's counts in the summary: typeId and title as in BadgeTypeData,
 * period and all-time totals, and lastEarned as a raw string. The totals are Integer and stay null
 * when absent. Nothing here parses lastEarned or checks periodTotal against allTimeTotal.
 */
package com.dravatro.aktivocore.data.models.schemas.badges.summary;

import com.google.gson.annotations.SerializedName;

public class BadgeSummaryTypeData {
    @SerializedName("typeId")
    private String typeId;

    @SerializedName("title")
    private String title;

    @SerializedName("periodTotal")
    private Integer periodTotal;

    @SerializedName("allTimeTotal")
    private Integer allTimeTotal;

    @SerializedName("lastEarned")
    private String lastEarned;

    public String getTypeId() {
        return typeId;
    }

    public String getTitle() {
        return title;
    }

    public Integer getPeriodTotal() {
        return periodTotal;
    }

    public Integer getAllTimeTotal() {
        return allTimeTotal;
    }

    public String getLastEarned() {
        return lastEarned;
    }
}
