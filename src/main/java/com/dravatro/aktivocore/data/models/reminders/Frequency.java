/*
 * Describes a reminder's repetition as a type code, a display name and a list of day strings;
 * ReminderAt holds one of these.
 */
package com.dravatro.aktivocore.data.models.reminders;

import java.util.List;

public class Frequency {
    private String type;
    private String displayName;
    private List<String> days;

    public Frequency(String type, String displayName, List<String> days) {
        this.type = type;
        this.displayName = displayName;
        // The days list is kept by reference, so edits made through getDays change this object's
        // state.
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
