/*
 * Holds one reminder time: a time string, its display name, and a frequency object.
 */
package com.dravatro.aktivocore.data.models.schemas.reminders;

import com.google.gson.annotations.SerializedName;
import com.google.gson.internal.LinkedTreeMap;

public class ReminderAtSchema {

    @SerializedName("time")
    String time;
    @SerializedName("displayName")
    String displayName;
    /**
     * frequency stays as Gson's untyped LinkedTreeMap, so callers read its entries by key and cast
     * them. Under Gson's default number handling, nested JSON numbers arrive as Double, objects as
     * further maps and arrays as lists.
     */
    @SerializedName("frequency")
    LinkedTreeMap<Object,Object> frequency;

    public ReminderAtSchema(String time, String displayName, LinkedTreeMap<Object, Object> frequency) {
        this.time = time;
        this.displayName = displayName;
        this.frequency = frequency;
    }

    public String getDisplayName() {
        return displayName;
    }

    public LinkedTreeMap<Object, Object> getFrequency() {
        return frequency;
    }

    public String getTime() {
        return time;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setFrequency(LinkedTreeMap<Object, Object> frequency) {
        this.frequency = frequency;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
