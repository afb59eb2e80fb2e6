/*
 * Gson model of a badge type: typeId, texts and icon URL, all strings and all null when their key
 * is missing. BadgeData reads it from "badgeType", and BadgesHistoryTypeData reuses it for the
 * same key.
 */
package com.dravatro.aktivocore.data.models.schemas.badges.date;

import com.google.gson.annotations.SerializedName;

public class BadgeTypeData {
    @SerializedName("typeId")
    private String typeId;

    @SerializedName("title")
    private String title;

    @SerializedName("description")
    private String description;

    /**
     * The long and short congratulation texts come as separate keys; the short one is not derived
     * from the long one here.
     */
    @SerializedName("congratsMessage")
    private String congratsMessage;

    @SerializedName("congratsMessageShort")
    private String congratsMessageShort;

    @SerializedName("iconUrl")
    private String iconUrl;

    public String getTypeId() {
        return typeId;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getCongratsMessage() {
        return congratsMessage;
    }

    public String getCongratsMessageShort() {
        return congratsMessageShort;
    }

    public String getIconUrl() {
        return iconUrl;
    }
}
