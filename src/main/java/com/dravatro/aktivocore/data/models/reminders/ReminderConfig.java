/*
 * Forms the root of the reminder configuration: an id, a company id, the supported languages, a
 * status, timestamps, a version and the list of ReminderList modules. Calling getReminderList,
 * then each module's getReminderCategoryList, then each category's getReminderTypeList reaches the
 * individual reminder types. Every value is set in one eight-argument constructor and can be
 * replaced by the setters, with no validation or copying.
 */
package com.dravatro.aktivocore.data.models.reminders;

import java.util.List;

public class ReminderConfig {
    private String id;
    private String companyId;
    private List<String> languagesSupported;
    private List<ReminderList> reminderList;
    private String status;
    /**
     * createdAt and updatedAt are plain Strings; no date format is parsed or checked here, so
     * ordering or comparing them depends on the format they arrive in.
     */
    private String createdAt;
    private String updatedAt;
    private String version;

    /**
     * The order is id, companyId, languagesSupported, reminderList, status, createdAt, updatedAt,
     * version. Six of these are Strings, so swapping two ids or two timestamps still compiles.
     */
    public ReminderConfig(String id, String companyId, List<String> languagesSupported,
            List<ReminderList> reminderList,
            String status, String createdAt, String updatedAt, String version) {
        this.id = id;
        this.companyId = companyId;
        this.languagesSupported = languagesSupported;
        this.reminderList = reminderList;
        this.status = status;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
        this.version = version;
    }

    public String getCompanyId() {
        return companyId;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getId() {
        return id;
    }

    public List<String> getLanguagesSupported() {
        return languagesSupported;
    }

    public List<ReminderList> getReminderList() {
        return reminderList;
    }

    public String getStatus() {
        return status;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public String getVersion() {
        return version;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLanguagesSupported(List<String> languagesSupported) {
        this.languagesSupported = languagesSupported;
    }

    public void setReminderList(List<ReminderList> reminderList) {
        this.reminderList = reminderList;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
