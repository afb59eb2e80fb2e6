/*
 * Middle layer of the badge summary: "summary" maps to BadgeSummarySchema, so getBadgeSummary() is
 * unwrapped twice from the top.
 */
package com.dravatro.aktivocore.data.models.schemas.badges.summary;

import com.google.gson.annotations.SerializedName;

public class BadgeSummaryResult {
    @SerializedName("summary")
    private BadgeSummarySchema badgeSummary;

    public BadgeSummarySchema getBadgeSummary() {
        return badgeSummary;
    }
}
