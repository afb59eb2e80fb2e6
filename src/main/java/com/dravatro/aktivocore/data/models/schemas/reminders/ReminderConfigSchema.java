/*
 * Holds one reminder configuration record. It carries an id, company id, supported language codes,
 * an untyped reminder list, a status string, creation and update time strings, and a version
 * string. Gson fills it from JSON, and the nested reminder entries are left as LinkedTreeMaps, so
 * any deeper reading happens in callers. toString produces a single-line dump of every field.
 */
package com.dravatro.aktivocore.data.models.schemas.reminders;

import util.AppUtils;

import com.google.gson.annotations.SerializedName;
import com.google.gson.internal.LinkedTreeMap;

import java.util.ArrayList;
import java.util.List;

public class ReminderConfigSchema {

    /**
     * The JSON key is _id, while getId and setId use the Java name id.
     */
    @SerializedName("_id")
    String id;
    @SerializedName("companyId")
    String companyId;
    @SerializedName("languagesSupported")
    List<String> languagesSupported;
    /**
     * Each element is one reminder entry as an untyped map. Its keys are Strings and its values
     * are strings, Doubles, lists or further maps under Gson's default number handling.
     */
    @SerializedName("reminderList")
    ArrayList<LinkedTreeMap<Object, Object>> reminderList;
    @SerializedName("status")
    String status;
    /**
     * The key is createAt, set beside updatedAt. Gson fills the field only when the JSON uses that
     * exact spelling; otherwise it stays null.
     */
    @SerializedName("createAt")
    String createAt;
    @SerializedName("updatedAt")
    String updatedAt;
    @SerializedName("version")
    String version;

    /**
     * The eight positional arguments, six of them Strings, must follow the order shown. Gson does
     * not call this constructor.
     */
    public ReminderConfigSchema(String id, String companyId, List<String> languagesSupported, ArrayList<LinkedTreeMap<Object, Object>> reminderList, String status, String createAt, String updatedAt, String version) {
        this.id = id;
        this.companyId = companyId;
        this.languagesSupported = languagesSupported;
        this.reminderList = reminderList;
        this.status = status;
        this.createAt = createAt;
        this.updatedAt = updatedAt;
        this.version = version;
    }

    public String getCompanyId() {
        return companyId;
    }

    public String getCreateAt() {
        return createAt;
    }

    public String getId() {
        return id;
    }

    public List<String> getLanguagesSupported() {
        return languagesSupported;
    }

    public ArrayList<LinkedTreeMap<Object, Object>> getReminderList() {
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

    public void setCreateAt(String createAt) {
        this.createAt = createAt;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLanguagesSupported(List<String> languagesSupported) {
        this.languagesSupported = languagesSupported;
    }

    public void setReminderList(ArrayList<LinkedTreeMap<Object, Object>> reminderList) {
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

    @Override
    public String toString() {
        // Each labeled field is appended in declaration order. Strings are wrapped in single
        // quotes, and lists print through their own toString. version and the closing quote and
        // brace go to AppUtils.appendTwoStrings, whose return is the result. Null fields print as
        // null, so a null id gives id='null'.
        return AppUtils.appendTwoStrings(
                new StringBuilder("ReminderConfigSchema{")
                        .append("id='")
                        .append(id)
                        .append('\'')
                        .append(", companyId='")
                        .append(companyId)
                        .append('\'')
                        .append(", languagesSupported=")
                        .append(languagesSupported)
                        .append(", reminderList=")
                        .append(reminderList)
                        .append(", status='")
                        .append(status)
                        .append('\'')
                        .append(", createAt='")
                        .append(createAt)
                        .append('\'')
                        .append(", updatedAt='")
                        .append(updatedAt)
                        .append('\'')
                        .append(", version='")
        ,version,"'}");
    }
}
