/*
 * Gson wrapper whose only field reads the "badgeTypes" key into BadgeTypeListSchema; it is null
 * when the response lacks that key.
 */
package com.dravatro.aktivocore.data.models.schemas.badges.types;

import com.google.gson.annotations.SerializedName;

public class BadgeTypeListData {
    @SerializedName("badgeTypes")
    private BadgeTypeListSchema badgeTypeListSchema;

    public BadgeTypeListSchema getBadgeTypeListSchema() {
        return badgeTypeListSchema;
    }
}
