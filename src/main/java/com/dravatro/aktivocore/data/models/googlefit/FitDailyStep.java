/*
 * A mutable bean filled through setters after the implicit no-argument constructor, so any field
 * left unset stays null.
 */
package com.dravatro.aktivocore.data.models.googlefit;

/**
 * One day of Google Fit steps, as sent to the server.
 */
public class FitDailyStep {
    private String refDate;
    private String startTz;
    private String endTz;
    /**
     * Typed as Number, so an Integer, Long or Double step count all fit, and readers must pick the
     * conversion, such as intValue(), themselves.
     */
    private Number value;

    public String getRefDate() {
        return refDate;
    }

    public void setRefDate(String refDate) {
        this.refDate = refDate;
    }

    public String getStartTz() {
        return startTz;
    }

    public void setStartTz(String startTz) {
        this.startTz = startTz;
    }

    public String getEndTz() {
        return endTz;
    }

    public void setEndTz(String endTz) {
        this.endTz = endTz;
    }

    public Number getValue() {
        return value;
    }

    public void setValue(Number value) {
        this.value = value;
    }
}
