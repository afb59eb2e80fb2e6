/*
 * Wraps the list of badge type entries found under the JSON key "badgeTypes", which Gson maps onto
 * the private field.
 */
package com.dravatro.aktivocore.data.models.schemas.badges.types;

import com.dravatro.aktivocore.data.models.schemas.badges.date.BadgeTypeData;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BadgeTypeListSchema {
    @SerializedName("badgeTypes")
    private List<BadgeTypeData> badgeTypeDataList;

    /**
     * Stores the list reference it is given, so later changes by the caller show through the
     * getter.
     */
    public BadgeTypeListSchema(List<BadgeTypeData> badgeTypeDataList) {
        this.badgeTypeDataList = badgeTypeDataList;
    }

    public List<BadgeTypeData> getBadgeTypeDataList() {
        return badgeTypeDataList;
    }

    public void setBadgeTypeDataList(List<BadgeTypeData> badgeTypeDataList) {
        this.badgeTypeDataList = badgeTypeDataList;
    }
}
