/*
 * A mutable bean with only the implicit no-argument constructor, so every field starts as null
 * until its setter is called.
 */
package com.dravatro.aktivocore.data.models.googlefit;

/**
 * One Google Fit activity bucket (activity type name and time range), as sent to the server.
 */
public class FitActivity {
    /**
     * Dates are kept as strings, so their format is whatever the caller writes. Nothing here
     * parses them or checks that the end comes after the start.
     */
    private String startDate;
    private String endDate;
    private String type;
    private String dataAnnotation;

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getDataAnnotation() {
        return dataAnnotation;
    }

    public void setDataAnnotation(String dataAnnotation) {
        this.dataAnnotation = dataAnnotation;
    }
}
