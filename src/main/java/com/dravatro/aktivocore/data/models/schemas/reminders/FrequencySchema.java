/*
 * Describes a reminder frequency as a type string, a display name and a list of day strings,
 * mapped from the JSON keys type, displayName and days.
 */
package com.dravatro.aktivocore.data.models.schemas.reminders;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FrequencySchema {

    @SerializedName("type")
    String type;
    @SerializedName("displayName")
    String displayName;
    /**
     * The constructor and setDays store the list as given, without copying. Changes made through
     * the list returned by getDays are therefore seen by this object.
     */
    @SerializedName("days")
    List<String> days;

    public FrequencySchema(String type, String displayName, List<String> days) {
        this.type = type;
        this.displayName = displayName;
        this.days = days;
    }

    public List<String> getDays() {
        return days;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getType() {
        return type;
    }

    public void setDays(List<String> days) {
        this.days = days;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setType(String type) {
        this.type = type;
    }
}
