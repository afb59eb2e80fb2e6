/*
 * Holds a display name, a view type code and a reminder type code for one reminder type. All three
 * are set together in the constructor and can be changed one at a time through the setters.
 */
package com.dravatro.aktivocore.data.models.reminder;

public class CanAddReminderType {
    private String reminderTypeDisplayName;
    private String viewTypeCode;
    private String reminderTypeCode;

    /**
     * The argument order is display name, view type code, reminder type code. All three are
     * Strings, so swapped arguments still compile and end up in the wrong fields.
     */
    public CanAddReminderType(String reminderTypeDisplayName, String viewTypeCode,
                              String reminderTypeCode){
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
