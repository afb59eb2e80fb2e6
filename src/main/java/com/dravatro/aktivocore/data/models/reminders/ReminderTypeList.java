/*
 * Holds one configured reminder of one reminder type: identity and ownership (id, memberId,
 * companyId), place in the hierarchy (moduleCode, reminderCategoryCode, reminderTypeCode),
 * schedule (reminderAt), a ReminderNotification, and display and routing strings. The hierarchy
 * codes are copies of the keys of the enclosing ReminderList and ReminderCategoryList rather than
 * references to them. Code that moves an entry to another category must therefore update
 * reminderCategoryCode too.
 */
package com.dravatro.aktivocore.data.models.reminders;

public class ReminderTypeList {
    private String id;
    /**
     * moduleCode and reminderCategoryCode repeat keys from the enclosing module and category;
     * nothing in this class checks that they match.
     */
    private String moduleCode;
    private String reminderCategoryCode;
    private String reminderTypeCode;
    /**
     * Held by reference, so changing the ReminderAt returned by getReminderAt changes this entry's
     * time, display name and Frequency.
     */
    private ReminderAt reminderAt;
    private String memberId;
    private String companyId;
    private String status;
    private String createdAt;
    private String updatedAt;
    /**
     * reminderTypeCode, reminderTypeDisplayName and viewTypeCode match the three fields of
     * CanAddReminderType by name, but no field links this entry to its category's
     * CanAddReminderType.
     */
    private String reminderTypeDisplayName;
    private String viewTypeCode;
    private String version;
    /**
     * Stored as passed in the constructor and replaceable only through setReminderNotification.
     */
    private ReminderNotification reminderNotification;
    /**
     * Stored as an opaque String; nothing here parses or checks it.
     */
    private String actionPath;

    /**
     * Takes fifteen parameters, thirteen of them Strings, in the order id, moduleCode,
     * reminderCategoryCode, reminderTypeCode, reminderAt, memberId, companyId, status, createdAt,
     * updatedAt, reminderTypeDisplayName, viewTypeCode, version, reminderNotification, actionPath.
     * The compiler accepts any two String arguments swapped, so callers must keep this exact
     * order.
     */
    public ReminderTypeList(String id, String moduleCode, String reminderCategoryCode,
            String reminderTypeCode, ReminderAt reminderAt, String memberId, String companyId,
            String status, String createdAt, String updatedAt, String reminderTypeDisplayName,
            String viewTypeCode, String version, ReminderNotification reminderNotification,
            String actionPath) {
        this.id = id;
        this.moduleCode = moduleCode;
        this.reminderCategoryCode = reminderCategoryCode;
        this.reminderTypeCode = reminderTypeCode;
        this.reminderAt = reminderAt;
        this.memberId = memberId;
        this.companyId = companyId;
        this.status = status;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
        this.reminderTypeDisplayName = reminderTypeDisplayName;
        this.viewTypeCode = viewTypeCode;
        this.version = version;
        this.reminderNotification = reminderNotification;
        this.actionPath = actionPath;
    }

    public String getActionPath() {
        return actionPath;
    }

    public String getCompanyId() {
        return companyId;
    }

    /**
     * Returned exactly as stored; as in ReminderConfig, no date parsing happens here.
     */
    public String getCreatedAt() {
        return createdAt;
    }

    public String getId() {
        return id;
    }

    public String getMemberId() {
        return memberId;
    }

    public String getModuleCode() {
        return moduleCode;
    }

    public ReminderAt getReminderAt() {
        return reminderAt;
    }

    public String getReminderCategoryCode() {
        return reminderCategoryCode;
    }

    public ReminderNotification getReminderNotification() {
        return reminderNotification;
    }

    public String getReminderTypeCode() {
        return reminderTypeCode;
    }

    public String getReminderTypeDisplayName() {
        return reminderTypeDisplayName;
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

    public String getViewTypeCode() {
        return viewTypeCode;
    }

    public void setActionPath(String actionPath) {
        this.actionPath = actionPath;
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

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setModuleCode(String moduleCode) {
        this.moduleCode = moduleCode;
    }

    /**
     * Replaces the whole schedule object; the previous ReminderAt is dropped, not merged.
     */
    public void setReminderAt(ReminderAt reminderAt) {
        this.reminderAt = reminderAt;
    }

    public void setReminderCategoryCode(String reminderCategoryCode) {
        this.reminderCategoryCode = reminderCategoryCode;
    }

    public void setReminderNotification(ReminderNotification reminderNotification) {
        this.reminderNotification = reminderNotification;
    }

    public void setReminderTypeCode(String reminderTypeCode) {
        this.reminderTypeCode = reminderTypeCode;
    }

    public void setReminderTypeDisplayName(String reminderTypeDisplayName) {
        this.reminderTypeDisplayName = reminderTypeDisplayName;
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

    public void setViewTypeCode(String viewTypeCode) {
        this.viewTypeCode = viewTypeCode;
    }
}
