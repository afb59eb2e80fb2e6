package com.dravatro.aktivocore.data.models.googlefit;

/**
 * Average heart rate of one Google Fit bucket, as sent to the server.
 */
public class FitHearRate {
    private String startTime;
    private String endTime;
    private float value;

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

    public float getValue() {
        return value;
    }

    public void setValue(float value) {
        this.value = value;
    }
}
