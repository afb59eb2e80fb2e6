/*
 * Gson model of one history entry: the raw refDate string and the badge under "badgeType", read
 * into the shared BadgeTypeData. Unlike BadgeData, it carries no goals.
 */
package com.dravatro.aktivocore.data.models.schemas.badges.history;

import com.dravatro.aktivocore.data.models.schemas.badges.date.BadgeTypeData;
import com.google.gson.annotations.SerializedName;

public class BadgesHistoryTypeData {
    @SerializedName("refDate")
    private String refDate;

    @SerializedName("badgeType")
    private BadgeTypeData badgesHistoryTypeForCalendar;

    public String getRefDate() {
        return refDate;
    }

    public BadgeTypeData getBadgesHistoryTypeForCalendar() {
        return badgesHistoryTypeForCalendar;
    }
}
