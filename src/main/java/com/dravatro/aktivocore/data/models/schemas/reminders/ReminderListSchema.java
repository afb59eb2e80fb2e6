/*
 * Holds one reminder module: a module code, its display name, and its categories under
 * reminderCategoryList as a list of untyped Gson maps.
 */
package com.dravatro.aktivocore.data.models.schemas.reminders;

import com.google.gson.annotations.SerializedName;
import com.google.gson.internal.LinkedTreeMap;

import java.util.ArrayList;

public class ReminderListSchema {

    @SerializedName("moduleCode")
    String moduleCode;
    @SerializedName("moduleDisplayName")
    String moduleDisplayName;
    /**
     * Each element is a LinkedTreeMap decoded only at the top level, so callers read its keys and
     * cast the values themselves. The list is returned as stored, so edits through the getter
     * change this object.
     */
    @SerializedName("reminderCategoryList")
    ArrayList<LinkedTreeMap<Object,Object>> reminderCategoryList;

    /**
     * This constructor builds instances in code. Gson cannot use it, so it allocates the object
     * directly and leaves absent keys null.
     */
    public ReminderListSchema(String moduleCode, String moduleDisplayName, ArrayList<LinkedTreeMap<Object, Object>> reminderCategoryList) {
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

    public ArrayList<LinkedTreeMap<Object, Object>> getReminderCategoryList() {
        return reminderCategoryList;
    }

    public void setModuleCode(String moduleCode) {
        this.moduleCode = moduleCode;
    }

    public void setModuleDisplayName(String moduleDisplayName) {
        this.moduleDisplayName = moduleDisplayName;
    }

    public void setReminderCategoryList(ArrayList<LinkedTreeMap<Object, Object>> reminderCategoryList) {
        this.reminderCategoryList = reminderCategoryList;
    }
}
