package com.dravatro.aktivocore.data.models.googlefit;

/**
 * One Google Fit bucket value with its time range and data-source note, as sent to the server.
 * Base of the per-type records (steps, weight, height, ...).
 */
public class FitMeasurement {
    private String startTime;
    private String endTime;
    private Float value;
    private String dataAnnotation;

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public Float getValue() {
        return value;
    }

    public void setValue(Float value) {
        this.value = value;
    }

    public String getDataAnnotation() {
        return dataAnnotation;
    }

    public void setDataAnnotation(String dataAnnotation) {
        this.dataAnnotation = dataAnnotation;
    }
}
