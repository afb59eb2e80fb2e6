/*
 * Top-level Gson wrapper of the badges-by-date response: "badgesByDate" maps to BadgeByDateData,
 * whose "badges" list holds the entries.
 */
package com.dravatro.aktivocore.data.models.schemas.badges.date;

import com.google.gson.annotations.SerializedName;

public class DailyBadgeData {
    @SerializedName("badgesByDate")
    private BadgeByDateData badgeByDateSchema;

    public BadgeByDateData getBadgeByDateSchema() {
        return badgeByDateSchema;
    }
}
