/*
 * Gson model of one goal of a badge, named by goalName and read from the "badgeGoals" array.
 */
package com.dravatro.aktivocore.data.models.schemas.badges.date;

import com.google.gson.annotations.SerializedName;

public class BadgeGoalData {
    @SerializedName("goalName")
    private String goalName;

    /**
     * completedStatus is a primitive boolean, so a missing key reads as false. duration, min and
     * max are Integer and stay null when absent.
     */
    @SerializedName("completedStatus")
    private boolean completedStatus;

    @SerializedName("duration")
    private Integer duration;

    @SerializedName("min")
    private Integer minimum;

    @SerializedName("max")
    private Integer maximum;

    public String getGoalName() {
        return goalName;
    }

    public boolean getCompletedStatus() {
        return completedStatus;
    }

    public Integer getDuration() {
        return duration;
    }

    public Integer getMinimum() {
        return minimum;
    }

    public Integer getMaximum() {
        return maximum;
    }
}
