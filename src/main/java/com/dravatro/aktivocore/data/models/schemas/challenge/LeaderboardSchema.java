/*
 * Gson model of one leaderboard row: name, the "_id" key read into id, score, rank, impact and a
 * ready-made displayValue string.
 */
package com.dravatro.aktivocore.data.models.schemas.challenge;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of one row of a challenge's "leaderboard" list (same keys as ParticipantSchema).
 */
public class LeaderboardSchema {
    @SerializedName("name")
    private String name;

    @SerializedName("_id")
    private String id;

    /**
     * score, rank and impact are Integer, not int, so a row without one of these keys gives null.
     * Any caller that unboxes them must check for null first.
     */
    @SerializedName("score")
    private Integer score;

    @SerializedName("rank")
    private Integer rank;

    @SerializedName("impact")
    private Integer impact;

    @SerializedName("displayValue")
    private String displayValue;

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }

    public Integer getScore() {
        return score;
    }

    public Integer getRank() {
        return rank;
    }

    public Integer getImpact() {
        return impact;
    }

    public String getDisplayValue() {
        return displayValue;
    }
}
