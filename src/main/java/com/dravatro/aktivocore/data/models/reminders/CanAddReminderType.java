/*
 * Holds a display name, a view type code and a reminder type code. ReminderCategoryList keeps
 * exactly one of these per category, in its canAddReminderType field.
 */
package com.dravatro.aktivocore.data.models.reminders;

public class CanAddReminderType {
    private String reminderTypeDisplayName;
    private String viewTypeCode;
    private String reminderTypeCode;

    /**
     * All three parameters are Strings, in the order display name, view type code, reminder type
     * code, so the compiler cannot catch a swapped pair.
     */
    public CanAddReminderType(String reminderTypeDisplayName, String viewTypeCode,
            String reminderTypeCode) {
        this.reminderTypeDisplayName = reminderTypeDisplayName;
        this.viewTypeCode = viewTypeCode;
        this.reminderTypeCode = reminderTypeCode;
    }

    public String getReminderTypeCode() {
        return reminderTypeCode;
    }

    public String getReminderTypeDisplayName() {
        return reminderTypeDisplayName;
    }

    public String getViewTypeCode() {
        return viewTypeCode;
    }

    public void setReminderTypeCode(String reminderTypeCode) {
        this.reminderTypeCode = reminderTypeCode;
    }

    public void setReminderTypeDisplayName(String reminderTypeDisplayName) {
        this.reminderTypeDisplayName = reminderTypeDisplayName;
    }

    public void setViewTypeCode(String viewTypeCode) {
        this.viewTypeCode = viewTypeCode;
    }
}
