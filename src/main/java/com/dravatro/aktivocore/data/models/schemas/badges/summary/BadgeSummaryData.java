/*
 * Outermost Gson wrapper of the badge summary response; "badgeSummary" maps to BadgeSummaryResult,
 * whose "summary" key holds the figures.
 */
package com.dravatro.aktivocore.data.models.schemas.badges.summary;

import com.google.gson.annotations.SerializedName;

public class BadgeSummaryData {
    @SerializedName("badgeSummary")
    private BadgeSummaryResult badgeSummary;

    public BadgeSummaryResult getBadgeSummary() {
        return badgeSummary;
    }
}
