/*
 * Carries the user's rank, points and level fields exactly as Gson reads them. Each getter returns
 * its field with no conversion or checks, and absent string keys give null.
 */
package com.dravatro.aktivocore.data.models.schemas.risegame;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the user's standing in a rise game.
 */
public class UserInfoSchema {
    /**
     * An absent "rank" or "totalPoints" key leaves the int at 0, so a missing value cannot be told
     * apart from a real zero.
     */
    @SerializedName("rank")
    private int rank;
    @SerializedName("totalPoints")
    private int totalPoints;
    /**
     * The level and member level are kept as strings, so no ordering or numeric meaning is applied
     * to them here.
     */
    @SerializedName("level")
    private String level;
    @SerializedName("levelDescription")
    private String levelDescription;
    @SerializedName("memberLevel")
    private String memberLevel;
    @SerializedName("memberLevelDisplayName")
    private String memberLevelDisplayName;
    @SerializedName("userDisplayName")
    private String userDisplayName;

    public int getRank() {
        return rank;
    }

    public int getTotalPoints() {
        return totalPoints;
    }

    public String getLevel() {
        return level;
    }

    public String getLevelDescription() {
        return levelDescription;
    }

    public String getMemberLevel() {
        return memberLevel;
    }

    public String getMemberLevelDisplayName() {
        return memberLevelDisplayName;
    }

    public String getUserDisplayName() {
        return userDisplayName;
    }
}
