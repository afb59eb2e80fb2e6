/*
 * Outer Gson wrapper of the badge history response: "badgesHistory" maps to BadgesHistoryData,
 * which holds the list.
 */
package com.dravatro.aktivocore.data.models.schemas.badges.history;

import com.google.gson.annotations.SerializedName;

public class BadgeHistoryData {
    @SerializedName("badgesHistory")
    private BadgesHistoryData badgesHistoryData;

    public BadgesHistoryData getBadgesHistoryData() {
        return badgesHistoryData;
    }
}
