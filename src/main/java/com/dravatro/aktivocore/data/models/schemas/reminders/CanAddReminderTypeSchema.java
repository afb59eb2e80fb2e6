/*
 * Holds three strings for one reminder type: a display name, a view type code and a reminder type
 * code, each mapped from the same-named JSON key.
 */
package com.dravatro.aktivocore.data.models.schemas.reminders;

import com.google.gson.annotations.SerializedName;

public class CanAddReminderTypeSchema {

    @SerializedName("reminderTypeDisplayName")
    String reminderTypeDisplayName;
    @SerializedName("viewTypeCode")
    String viewTypeCode;
    @SerializedName("reminderTypeCode")
    String reminderTypeCode;

    /**
     * All three parameters are Strings, so arguments in the wrong order compile and silently swap
     * values. The order is display name, then view type code, then reminder type code.
     */
    public CanAddReminderTypeSchema(String reminderTypeDisplayName, String viewTypeCode, String reminderTypeCode) {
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
