/*
 * Gson model of the "badgesHistory" object; its "badges" array becomes a list of
 * BadgesHistoryTypeData, null if the key is missing.
 */
package com.dravatro.aktivocore.data.models.schemas.badges.history;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class BadgesHistoryData {
    @SerializedName("badges")
    private List<BadgesHistoryTypeData> badgeList;

    public List<BadgesHistoryTypeData> getBadgeList() {
        return badgeList;
    }
}
