/*
 * Describes one reminder category within a module: its code, its display name, a single
 * CanAddReminderType entry and the ReminderTypeList entries in that category. Instances sit in
 * ReminderList's reminderCategoryList, and ReminderList instances sit in ReminderConfig's
 * reminderList, giving a config, module, category, type hierarchy.
 */
package com.dravatro.aktivocore.data.models.reminders;

import java.util.List;

public class ReminderCategoryList {
    private String reminderCategoryCode;
    private String reminderCategoryDisplayName;
    /**
     * There is a single CanAddReminderType per category, held apart from the reminderTypeList
     * entries.
     */
    private CanAddReminderType canAddReminderType;
    /**
     * Each element is one ReminderTypeList record. That record repeats moduleCode and
     * reminderCategoryCode itself, and nothing here checks that those codes match this category's
     * code. The list is stored and returned by reference.
     */
    private List<ReminderTypeList> reminderTypeList;

    public ReminderCategoryList(String reminderCategoryCode,
            String reminderCategoryDisplayName,
            CanAddReminderType canAddReminderType,
            List<ReminderTypeList> reminderTypeList) {
        this.reminderCategoryCode = reminderCategoryCode;
        this.reminderCategoryDisplayName = reminderCategoryDisplayName;
        this.canAddReminderType = canAddReminderType;
        this.reminderTypeList = reminderTypeList;
    }

    public CanAddReminderType getCanAddReminderType() {
        return canAddReminderType;
    }

    public String getReminderCategoryCode() {
        return reminderCategoryCode;
    }

    public String getReminderCategoryDisplayName() {
        return reminderCategoryDisplayName;
    }

    public List<ReminderTypeList> getReminderTypeList() {
        return reminderTypeList;
    }

    public void setCanAddReminderType(CanAddReminderType canAddReminderType) {
        this.canAddReminderType = canAddReminderType;
    }

    public void setReminderCategoryCode(String reminderCategoryCode) {
        this.reminderCategoryCode = reminderCategoryCode;
    }

    public void setReminderCategoryDisplayName(String reminderCategoryDisplayName) {
        this.reminderCategoryDisplayName = reminderCategoryDisplayName;
    }

    public void setReminderTypeList(List<ReminderTypeList> reminderTypeList) {
        this.reminderTypeList = reminderTypeList;
    }
}
