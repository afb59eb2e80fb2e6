/*
 * Describes how often a reminder repeats: a type code, a display name and a list of day strings.
 */
package com.dravatro.aktivocore.data.models.reminder;

import java.util.List;

public class Frequency {
    private String type;
    private String displayName;
    private List<String> days;

    public Frequency(String type, String displayName, List<String> days){
        this.type = type;
        this.displayName = displayName;
        // The list is stored as given, not copied, so the caller and this object share it and a
        // change on either side is visible to both.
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
