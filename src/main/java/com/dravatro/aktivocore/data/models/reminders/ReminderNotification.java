package com.dravatro.aktivocore.data.models.reminders;

/**
 * Title and description of the notification a reminder type shows.
 */
public class ReminderNotification {
    private String title;
    private String description;

    public ReminderNotification(String title, String description) {
        this.title = title;
        this.description = description;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }
}
