/*
 * Describes one module in the reminder configuration: a module code, its display name and the
 * categories under it. ReminderConfig holds a list of these, and each category in turn holds its
 * reminder types.
 */
package com.dravatro.aktivocore.data.models.reminders;

import java.util.List;

public class ReminderList {
    private String moduleCode;
    private String moduleDisplayName;
    /**
     * Stored and returned by reference; a null or empty list is accepted as is, so callers
     * iterating getReminderCategoryList must handle null themselves.
     */
    private List<ReminderCategoryList> reminderCategoryList;

    public ReminderList(String moduleCode, String moduleDisplayName,
            List<ReminderCategoryList> reminderCategoryList) {
        this.moduleCode = moduleCode;
        this.moduleDisplayName = moduleDisplayName;
        this.reminderCategoryList = reminderCategoryList;
    }

    public String getModuleCode() {
        return moduleCode;
    }

    public String getModuleDisplayName() {
        return moduleDisplayName;
    }

    public List<ReminderCategoryList> getReminderCategoryList() {
        return reminderCategoryList;
    }

    public void setModuleCode(String moduleCode) {
        this.moduleCode = moduleCode;
    }

    public void setModuleDisplayName(String moduleDisplayName) {
        this.moduleDisplayName = moduleDisplayName;
    }

    public void setReminderCategoryList(List<ReminderCategoryList> reminderCategoryList) {
        this.reminderCategoryList = reminderCategoryList;
    }
}
