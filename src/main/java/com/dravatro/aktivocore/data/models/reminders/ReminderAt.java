/*
 * Gives a reminder's time and display name together with its Frequency, and is itself held in
 * ReminderTypeList's reminderAt field. Unlike ReminderAtFromApi, it also carries a display name
 * and uses the Frequency from the reminders package.
 */
package com.dravatro.aktivocore.data.models.reminders;

public class ReminderAt {
    private String time;
    private String displayName;
    private Frequency frequency;

    public ReminderAt(String time, String displayName, Frequency frequency) {
        this.time = time;
        this.displayName = displayName;
        this.frequency = frequency;
    }

    public String getDisplayName() {
        return displayName;
    }

    public Frequency getFrequency() {
        return frequency;
    }

    public String getTime() {
        return time;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setFrequency(Frequency frequency) {
        this.frequency = frequency;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
