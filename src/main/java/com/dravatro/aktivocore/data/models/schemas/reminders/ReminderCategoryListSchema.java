/*
 * Holds one reminder category: a code, a display name, a single untyped map under
 * canAddReminderType, and a list of untyped maps under reminderTypeList. Nested entries stay as
 * Gson LinkedTreeMaps. This class describes only the top level, and callers decode the rest by
 * key.
 */
package com.dravatro.aktivocore.data.models.schemas.reminders;

import com.google.gson.annotations.SerializedName;
import com.google.gson.internal.LinkedTreeMap;

import java.util.ArrayList;

public class ReminderCategoryListSchema {

    @SerializedName("reminderCategoryCode")
    String reminderCategoryCode;
    @SerializedName("reminderCategoryDisplayName")
    String reminderCategoryDisplayName;
    /**
     * The type is the concrete LinkedTreeMap rather than the Map interface. Changing it alters the
     * constructor, getter and setter signatures and every caller of them.
     */
    @SerializedName("canAddReminderType")
    LinkedTreeMap<Object,Object> canAddReminderType;
    /**
     * The declared type is ArrayList, so the constructor and setReminderTypeList accept only
     * ArrayList, not any List. The list and its maps are held as passed, without copying.
     */
    @SerializedName("reminderTypeList")
    ArrayList<LinkedTreeMap<Object,Object>> reminderTypeList;

    /**
     * With no no-argument constructor, Gson does not call this one. It allocates the object, fills
     * the keys found in the JSON, and leaves the rest null.
     */
    public ReminderCategoryListSchema(String reminderCategoryCode, String reminderCategoryDisplayName, LinkedTreeMap<Object, Object> canAddReminderType, ArrayList<LinkedTreeMap<Object, Object>> reminderTypeList) {
        this.reminderCategoryCode = reminderCategoryCode;
        this.reminderCategoryDisplayName = reminderCategoryDisplayName;
        this.canAddReminderType = canAddReminderType;
        this.reminderTypeList = reminderTypeList;
    }

    public LinkedTreeMap<Object, Object> getCanAddReminderType() {
        return canAddReminderType;
    }

    public String getReminderCategoryCode() {
        return reminderCategoryCode;
    }

    public String getReminderCategoryDisplayName() {
        return reminderCategoryDisplayName;
    }

    public ArrayList<LinkedTreeMap<Object, Object>> getReminderTypeList() {
        return reminderTypeList;
    }

    public void setCanAddReminderType(LinkedTreeMap<Object, Object> canAddReminderType) {
        this.canAddReminderType = canAddReminderType;
    }

    public void setReminderCategoryCode(String reminderCategoryCode) {
        this.reminderCategoryCode = reminderCategoryCode;
    }

    public void setReminderCategoryDisplayName(String reminderCategoryDisplayName) {
        this.reminderCategoryDisplayName = reminderCategoryDisplayName;
    }

    public void setReminderTypeList(ArrayList<LinkedTreeMap<Object, Object>> reminderTypeList) {
        this.reminderTypeList = reminderTypeList;
    }
}
