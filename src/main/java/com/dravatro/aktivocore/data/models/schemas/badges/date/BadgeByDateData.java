/*
 * Gson model of the "badgesByDate" object; its "badges" array fills badgeDataList, which is null
 * when that key is absent.
 */
package com.dravatro.aktivocore.data.models.schemas.badges.date;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class BadgeByDateData {
    @SerializedName("badges")
    private List<BadgeData> badgeDataList;

    public List<BadgeData> getBadgeDataList() {
        return badgeDataList;
    }
}
