/*
 * Models one dated step count for Gson: the refDate string and the value key as a nullable
 * Integer, which stays null when the key is absent, so unboxing it without a check can throw.
 */
package com.dravatro.aktivocore.data.models.schemas.steps;

import com.google.gson.annotations.SerializedName;

public class StepStatsSchema {

    @SerializedName("refDate")
    private String refDate;

    @SerializedName("value")
    private Integer value;

    public StepStatsSchema(String refDate, Integer value) {
        this.refDate = refDate;
        this.value = value;
    }

    public String getRefDate() {
        return refDate;
    }

    public Integer getValue() {
        return value;
    }

    public void setRefDate(String refDate) {
        this.refDate = refDate;
    }

    public void setValue(Integer value) {
        this.value = value;
    }
}
