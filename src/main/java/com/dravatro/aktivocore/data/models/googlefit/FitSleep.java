package com.dravatro.aktivocore.data.models.googlefit;

/**
 * One Google Fit sleep segment, as sent to the server.
 */
public class FitSleep {
    private String startTime;
    private String endTime;
    private int type;
    private String sleepDesc;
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

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getSleepDesc() {
        return sleepDesc;
    }

    public void setSleepDesc(String sleepDesc) {
        this.sleepDesc = sleepDesc;
    }

    public String getDataAnnotation() {
        return dataAnnotation;
    }

    public void setDataAnnotation(String dataAnnotation) {
        this.dataAnnotation = dataAnnotation;
    }

    /** The stage number (the Google Fit sleep segment type), same as getType(). */
    public int getSleepStageVal() {
        return type;
    }

    /** The stage name, same as getSleepDesc(). */
    public String getSleepStage() {
        return sleepDesc;
    }
}
