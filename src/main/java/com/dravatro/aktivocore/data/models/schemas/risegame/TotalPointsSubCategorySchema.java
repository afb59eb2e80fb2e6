/*
 * Holds one sub-category entry as Gson reads it from the keys named in the annotations. The
 * getters return each field unchanged, and nothing here parses or checks the values.
 */
package com.dravatro.aktivocore.data.models.schemas.risegame;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of one sub-category of today's points.
 */
public class TotalPointsSubCategorySchema {
    @SerializedName("type")
    private String type;
    @SerializedName("displayName")
    private String displayName;
    @SerializedName("value")
    private int value;
    /**
     * A missing "enabled" key leaves this false, and a missing "value" leaves value at 0, so an
     * absent field and a false or zero field look the same.
     */
    @SerializedName("enabled")
    private boolean enabled;
    /**
     * The date is kept as the raw JSON text and is not parsed here.
     */
    @SerializedName("awardedDate")
    private String awardedDate;

    public String getType() {
        return type;
    }

    public String getDisplayName() {
        return displayName;
    }

    public int getValue() {
        return value;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public String getAwardedDate() {
        return awardedDate;
    }
}
