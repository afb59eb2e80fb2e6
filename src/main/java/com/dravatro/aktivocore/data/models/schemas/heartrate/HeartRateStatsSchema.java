/*
 * Pairs a reference date string with a heart-rate value, read from the JSON keys refDate and
 * value.
 */
package com.dravatro.aktivocore.data.models.schemas.heartrate;

import com.google.gson.annotations.SerializedName;

public class HeartRateStatsSchema {
    @SerializedName("refDate")
    private String refDate;
    /**
     * value is a boxed Integer, so it is null when the JSON omits it or sends null. Unboxing it in
     * that state throws.
     */
    @SerializedName("value")
    private Integer value;


    public HeartRateStatsSchema(String refDate, Integer value) {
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
